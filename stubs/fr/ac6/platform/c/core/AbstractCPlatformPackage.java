// Stand-in for the platform host's C package: a stored package with its task sequence.
package fr.ac6.platform.c.core;

import fr.ac6.platform.core.RawPlatformPackage;
import fr.ac6.platform.definitions.IPlatformPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * A package of C code.
 */
public abstract class AbstractCPlatformPackage extends RawPlatformPackage implements IPlatformPackage {

	private final List<String> taskSequence = new ArrayList<>();

	/** Constructor for AbstractCPlatformPackage */
	public AbstractCPlatformPackage(String packageName) {
		this(packageName, null, null);
	}

	/** Constructor for AbstractCPlatformPackage */
	public AbstractCPlatformPackage(String packageName, String version) {
		this(packageName, version, null);
	}

	/** Constructor for AbstractCPlatformPackage */
	public AbstractCPlatformPackage(String packageName, String version, String rev) {
		super(packageName, version, rev, null);
	}

	/** Constructor for AbstractCPlatformPackage, keeping the stored type ID until a subclass sets its own */
	public AbstractCPlatformPackage(RawPlatformPackage rawPkg) {
		super(rawPkg.getName(), rawPkg.getVersion(), rawPkg.getRev(), rawPkg.getTypeId());
	}

	/**
	 * Appends task IDs, in order, to the package's task sequence.
	 * 
	 * @param taskIds the IDs of the tasks
	 */
	protected void generateTaskSequence(String[] taskIds) {
		taskSequence.addAll(List.of(taskIds));
	}

	/** @return the IDs of the package's tasks, in the order they run */
	public List<String> getTaskSequence() {
		return taskSequence;
	}
}
