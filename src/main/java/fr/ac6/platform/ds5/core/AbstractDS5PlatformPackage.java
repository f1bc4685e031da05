package fr.ac6.platform.ds5.core;

import fr.ac6.platform.PlatformPlugin;
import fr.ac6.platform.c.core.AbstractCPlatformPackage;
import fr.ac6.platform.cdt.core.ICDTPlatformPackage;
import fr.ac6.platform.core.RawPlatformPackage;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Abstract DS5 platform package
 */
public abstract class AbstractDS5PlatformPackage extends AbstractCPlatformPackage implements ICDTPlatformPackage {

	/**
	 * Build steps run in this order. Only the compile step is DS5-specific; the others come from
	 * the shared default, CDT and label task sets.
	 */
	public static final String[] DEFAULT_BUILD_SEQUENCE = {
			"fr.ac6.platform.default.task.fetchTask",
			"fr.ac6.platform.default.task.importTask",
			"fr.ac6.platform.default.task.resourcesTask",
			"fr.ac6.platform.default.task.patchTask",
			"fr.ac6.platform.ds5.task.compileTask",
			"fr.ac6.platform.cdt.task.installTask",
			"fr.ac6.platform.default.task.splitTask",
			"fr.ac6.platform.default.task.packageTask",
			"fr.ac6.platform.default.task.populateSysrootTask",
			"fr.ac6.platform.label.task.buildTask"
		};

	/**
	 * Clean steps, registered after the build sequence in every constructor.
	 */
	public static final String[] DEFAULT_CLEAN_SEQUENCE = {
			"fr.ac6.platform.cdt.task.cleanTask",
			"fr.ac6.platform.label.task.cleanTask"
		};

	/**
	 * Constructor for AbstractDS5PlatformPackage
	 * 
	 * @param packageName
	 */
	public AbstractDS5PlatformPackage(String packageName) {
		super(packageName);

		// Every constructor registers both sequences after super, so a package gets the same tasks
		// whichever constructor built it.
		generateTaskSequence(DEFAULT_BUILD_SEQUENCE);
		generateTaskSequence(DEFAULT_CLEAN_SEQUENCE);
	}

	/**
	 * Constructor for AbstractDS5PlatformPackage
	 * 
	 * @param packageName
	 * @param version
	 */
	public AbstractDS5PlatformPackage(String packageName, String version) {
		super(packageName, version);

		generateTaskSequence(DEFAULT_BUILD_SEQUENCE);
		generateTaskSequence(DEFAULT_CLEAN_SEQUENCE);
	}

	/**
	 * Constructor for AbstractDS5PlatformPackage
	 * 
	 * @param packageName
	 * @param version
	 * @param rev
	 */
	public AbstractDS5PlatformPackage(String packageName, String version, String rev) {
		super(packageName, version, rev);

		generateTaskSequence(DEFAULT_BUILD_SEQUENCE);
		generateTaskSequence(DEFAULT_CLEAN_SEQUENCE);
	}

	/**
	 * Constructor for AbstractDS5PlatformPackage
	 * 
	 * @param rawPkg
	 */
	public AbstractDS5PlatformPackage(RawPlatformPackage rawPkg) {
		super(rawPkg);
		
		generateTaskSequence(DEFAULT_BUILD_SEQUENCE);
		generateTaskSequence(DEFAULT_CLEAN_SEQUENCE);
	}
	
	/**
	 * Return the eclipse project based on this platform package
	 * 
	 * @return the eclipse project
	 */
	@Override
	public IProject getIProject() {
		// The workspace project has the package's name. getICProject looks the C project up by
		// that same name.
		return PlatformPlugin.getWorkspace().getRoot().getProject(this.getName());
	}
	
	/**
	 * Return the icproject based on this platform package
	 * 
	 * @return the cproject
	 */
	public ICProject getICProject() {
		return CoreModel.getDefault().getCModel().getCProject(getIProject().getName());
	}

	/**
	 * Returns the toolchain ID of this package
	 * 
	 * @return always null
	 */
	public String getToolchain() {
		// DS5 packages report no toolchain ID.
		return null;
	}

	/**
	 * Does nothing for DS5 packages
	 * 
	 * @param installDirName the destination directory
	 * @param monitor the progress monitor
	 */
	public void install(String installDirName, IProgressMonitor monitor) {
		// Nothing is copied to installDirName, and the monitor is not used.
		return;
	}	
}
