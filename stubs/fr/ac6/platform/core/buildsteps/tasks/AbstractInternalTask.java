// Stand-in for the platform host's build step: a task holds its name, description, package and
// platform; the host runs it by its class ID.
package fr.ac6.platform.core.buildsteps.tasks;

import fr.ac6.platform.core.Platform;
import fr.ac6.platform.definitions.IPlatformPackage;

import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A step of a package's build sequence.
 */
public abstract class AbstractInternalTask {

	private String name;
	private String description;
	private IPlatformPackage pkg;
	private Platform platform;

	/** Constructor for AbstractInternalTask */
	public AbstractInternalTask() {
	}

	/** Constructor for AbstractInternalTask */
	public AbstractInternalTask(String name, IPlatformPackage pkg) {
		this.name = name;
		this.pkg = pkg;
	}

	/** @return the class ID that build sequences name this task by */
	public abstract String getClassId();

	/**
	 * Runs the task.
	 * 
	 * @param monitor the progress monitor
	 * @return the task's result
	 */
	public abstract int execute(IProgressMonitor monitor);

	/** @param name the task's name */
	public void setName(String name) {
		this.name = name;
	}

	/** @param description the task's description */
	public void setDescription(String description) {
		this.description = description;
	}

	/** @return the package the task works on */
	public IPlatformPackage getPackage() {
		return pkg;
	}

	/** @param platform the platform the package is built for */
	public void setPlatform(Platform platform) {
		this.platform = platform;
	}

	/** @return the platform the package is built for */
	public Platform getPlatform() {
		return platform;
	}

	/** @return the platform's environment */
	public Map<String, String> getMapEnvp() {
		return platform.getMapEnvp();
	}
}
