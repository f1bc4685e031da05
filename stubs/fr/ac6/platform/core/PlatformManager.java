// Stand-in for the platform host's manager of platforms: only what the plug-in calls.
package fr.ac6.platform.core;

import fr.ac6.platform.definitions.IPlatformPackage;

/**
 * Gives what the host knows of its platforms.
 */
public class PlatformManager {

	private static final PlatformManager DEFAULT = new PlatformManager();

	/**
	 * @return the one manager
	 */
	public static PlatformManager getDefault() {
		return DEFAULT;
	}

	/**
	 * @param platform the platform
	 * @param pkg      the package built for it
	 * @return the target compiler's location in the platform's sysroot
	 */
	public String getTargetCompilerLoc(Platform platform, IPlatformPackage pkg) {
		return platform.getTargetCompilerLoc();
	}
}
