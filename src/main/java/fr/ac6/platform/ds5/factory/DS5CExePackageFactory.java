/*
 * Builds DS5 C executable packages and recognizes DS5 executable projects. Both creation methods
 * return a DS5CExePlatformPackage, and the project type and toolchain are looked up by ID in CDT's
 * managed build registry. isType decides whether a workspace project belongs to this factory by
 * comparing its project type ID with the executable one.
 */
package fr.ac6.platform.ds5.factory;

import fr.ac6.platform.cdt.factory.CExePackageFactory;
import fr.ac6.platform.core.RawPlatformPackage;
import fr.ac6.platform.definitions.IPlatformPackage;
import fr.ac6.platform.ds5.core.DS5CExePlatformPackage;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;

/**
 * Factory for DS5 c executable platform package
 * 
 */
public class DS5CExePackageFactory extends CExePackageFactory implements IDS5PackageFactory {

	/** DS5 exe C project type ID **/
	public static final String DS5_CROSS_GCC_EXE = "com.arm.eclipse.cdt.managedbuild.ds5.gcc.target.gnu.exe";

	/**
	 * The package constructor also sets the executable type ID and the DS5 build and clean task
	 * sequences.
	 */
	public IPlatformPackage convertIntoPlatformPackage(RawPlatformPackage rawPackage) {
		return new DS5CExePlatformPackage(rawPackage);
	}

	public IPlatformPackage createNewPackage(String packageName, String version, String rev) {
		return new DS5CExePlatformPackage(packageName, version, rev);
	}

	public IProjectType getProjectType() {
		return ManagedBuildManager.getProjectType(DS5_CROSS_GCC_EXE);
	}

	public IToolChain getToolChain() {
		return ManagedBuildManager.getExtensionToolChain(DS5_GCC_TOOLCHAIN_ID);
	}
	
	/**
	 * Returns false when the project has no managed build info or no default configuration.
	 */
	public boolean isType(IProject project) {
		IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
		
		if (buildInfo == null)
			return false;
		
		IConfiguration config = buildInfo.getDefaultConfiguration();
		
		if (config == null)
			return false;
		
		IProjectType pt = config.getProjectType();
		
		// A configuration without its own project type takes it from its parent configuration.
		if (pt == null)
        	pt = config.getParent().getProjectType();
        
		if (pt.getId().equals(DS5_CROSS_GCC_EXE))
			return true;
		else
			return false;
	}
}
