// Stand-in for the platform host's factory of C packages built by a makefile in a CDT project:
// the project type and its recognition, which the DS5 makefile factory inherits.
package fr.ac6.platform.cdt.factory;

import fr.ac6.platform.definitions.IPlatformPackageFactory;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;

/**
 * Factory of C packages built by a makefile.
 */
public abstract class CMakefilePackageFactory implements IPlatformPackageFactory {

	/** CDT's makefile project type ID */
	public static final String MAKEFILE_PROJECT_TYPE_ID = "org.eclipse.cdt.build.makefile.projectType";

	/** @return CDT's makefile project type */
	public IProjectType getProjectType() {
		return ManagedBuildManager.getProjectType(MAKEFILE_PROJECT_TYPE_ID);
	}

	/** @return whether the project's type, or its default configuration parent's, is the makefile one */
	public boolean isType(IProject project) {
		IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
		IConfiguration config = buildInfo == null ? null : buildInfo.getDefaultConfiguration();
		if (config == null)
			return false;
		IProjectType pt = config.getProjectType() != null ? config.getProjectType() : config.getParent().getProjectType();
		return pt.getId().equals(MAKEFILE_PROJECT_TYPE_ID);
	}
}
