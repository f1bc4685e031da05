// Stand-in for the platform host's plug-in class, which only runs inside Eclipse: it holds the
// workspace that the host's part hands it.
package fr.ac6.platform;

import org.eclipse.core.resources.IWorkspace;

/**
 * The platform plug-in, as far as it gives the running workspace.
 */
public class PlatformPlugin {

	private static IWorkspace workspace;

	/**
	 * @return the workspace set by the host
	 */
	public static IWorkspace getWorkspace() {
		return workspace;
	}

	/**
	 * Sets the workspace, as Eclipse does when it starts the plug-in.
	 * 
	 * @param ws the workspace
	 */
	public static void setWorkspace(IWorkspace ws) {
		workspace = ws;
	}
}
