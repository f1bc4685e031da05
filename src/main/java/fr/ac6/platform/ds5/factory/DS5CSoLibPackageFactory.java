/*
 * Builds DS5 C shared library packages and recognizes DS5 shared library projects. Both creation
 * methods return a DS5CSoLibPlatformPackage, and the project type and toolchain are resolved by ID
 * through CDT's managed build registry. isType matches a workspace project against the shared
 * library project type ID.
 */
package fr.ac6.platform.ds5.factory;

import fr.ac6.platform.cdt.factory.CSoLibPackageFactory;
import fr.ac6.platform.core.RawPlatformPackage;
import fr.ac6.platform.definitions.IPlatformPackage;
import fr.ac6.platform.ds5.core.DS5CSoLibPlatformPackage;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;

/**
 * Factory for DS5 c shared library platform package
 * 
 */
public class DS5CSoLibPackageFactory extends CSoLibPackageFactory implements IDS5PackageFactory {
	
	/** DS5 shared lib C project type ID **/
	public static final String DS5_CROSS_GCC_SO_LIB = "com.arm.eclipse.cdt.managedbuild.ds5.gcc.target.gnu.so";
	
	/**
	 * The constructor adds the shared library type ID on top of the DS5 build and clean task
	 * sequences set by AbstractDS5PlatformPackage.
	 */
	public IPlatformPackage convertIntoPlatformPackage(RawPlatformPackage rawPackage) {
		return new DS5CSoLibPlatformPackage(rawPackage);
	}

	public IPlatformPackage createNewPackage(String packageName, String version, String rev) {
		return new DS5CSoLibPlatformPackage(packageName, version, rev);
	}

	public IProjectType getProjectType() {
		return ManagedBuildManager.getProjectType(DS5_CROSS_GCC_SO_LIB);
	}

	public IToolChain getToolChain() {
		return ManagedBuildManager.getExtensionToolChain(DS5_GCC_TOOLCHAIN_ID);
	}
	
	/**
	 * A project with no managed build info or no default configuration is not a DS5 shared library
	 * project.
	 */
	public boolean isType(IProject project) {
		IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
		
		if (buildInfo == null)
			return false;
		
		IConfiguration config = buildInfo.getDefaultConfiguration();
		
		if (config == null)
			return false;
		
		IProjectType pt = config.getProjectType();
		
		// The parent configuration supplies the project type when this configuration has none.
		if (pt == null)
        	pt = config.getParent().getProjectType();
        
		if (pt.getId().equals(DS5_CROSS_GCC_SO_LIB))
			return true;
		else
			return false;
	}

}
