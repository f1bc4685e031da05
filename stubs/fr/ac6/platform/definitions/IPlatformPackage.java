// Stand-in for the platform host's package type: only the member that the plug-in calls.
package fr.ac6.platform.definitions;

import org.eclipse.core.resources.IProject;

/**
 * A package of a platform, as the host knows it.
 */
public interface IPlatformPackage {

	/**
	 * @return the workspace project of this package
	 */
	IProject getIProject();
}
