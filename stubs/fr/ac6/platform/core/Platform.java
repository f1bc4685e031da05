// Stand-in for the platform host's platform: its native sysroot folder, its target compiler
// location and its environment, all given by the host's part.
package fr.ac6.platform.core;

import java.util.Map;

import org.eclipse.core.resources.IFolder;

/**
 * A platform that packages are built for.
 */
public class Platform {

	private final IFolder nativeSysroot;
	private final String targetCompilerLoc;
	private final Map<String, String> envp;

	/** Constructor for Platform */
	public Platform(IFolder nativeSysroot, String targetCompilerLoc, Map<String, String> envp) {
		this.nativeSysroot = nativeSysroot;
		this.targetCompilerLoc = targetCompilerLoc;
		this.envp = envp;
	}

	/** @return the folder of the native sysroot */
	public IFolder getNativeSysrootIFolder() {
		return nativeSysroot;
	}

	/** @return the target compiler's location in the sysroot */
	public String getTargetCompilerLoc() {
		return targetCompilerLoc;
	}

	/** @return the platform's environment */
	public Map<String, String> getMapEnvp() {
		return envp;
	}
}
