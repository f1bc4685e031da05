// Stand-in for the platform host's C package built by its own makefile in a CDT project.
package fr.ac6.platform.cdt.core;

import fr.ac6.platform.PlatformPlugin;
import fr.ac6.platform.c.core.AbstractCPlatformPackage;
import fr.ac6.platform.core.RawPlatformPackage;

import org.eclipse.core.resources.IProject;

/**
 * A C package built by a makefile.
 */
public class CMakefilePlatformPackage extends AbstractCPlatformPackage implements ICDTPlatformPackage {

	/** Constructor for CMakefilePlatformPackage */
	public CMakefilePlatformPackage(String packageName) {
		super(packageName);
	}

	/** Constructor for CMakefilePlatformPackage */
	public CMakefilePlatformPackage(String packageName, String version, String rev) {
		super(packageName, version, rev);
	}

	/** Constructor for CMakefilePlatformPackage */
	public CMakefilePlatformPackage(RawPlatformPackage rawPkg) {
		super(rawPkg);
	}

	/** @return the workspace project of the package's name */
	@Override
	public IProject getIProject() {
		return PlatformPlugin.getWorkspace().getRoot().getProject(getName());
	}
}
