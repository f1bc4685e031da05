// Stand-in for the platform host's factory type: what the host calls on a package factory.
package fr.ac6.platform.definitions;

import fr.ac6.platform.core.RawPlatformPackage;

import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.core.resources.IProject;

/**
 * A factory of one type of package.
 */
public interface IPlatformPackageFactory {

	/**
	 * @param rawPackage a package as the host stores it
	 * @return that package as this factory's type
	 */
	IPlatformPackage convertIntoPlatformPackage(RawPlatformPackage rawPackage);

	/**
	 * @param packageName the package's name
	 * @param version     its version
	 * @param rev         its revision
	 * @return a new package of this factory's type
	 */
	IPlatformPackage createNewPackage(String packageName, String version, String rev);

	/**
	 * @return the CDT project type of a new project of this type
	 */
	IProjectType getProjectType();

	/**
	 * @return the CDT toolchain of a new project of this type
	 */
	IToolChain getToolChain();

	/**
	 * @param project a workspace project
	 * @return whether the project is of this factory's type
	 */
	boolean isType(IProject project);
}
