package fr.ac6.platform.ds5.core.tasks;

import fr.ac6.platform.cdt.core.ICDTPlatformPackage;
import fr.ac6.platform.core.PlatformManager;
import fr.ac6.platform.core.buildsteps.tasks.AbstractInternalTask;
import fr.ac6.platform.core.buildsteps.tasks.ICompileTask;
import fr.ac6.platform.definitions.IPlatformPackage;

import java.io.File;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Compile Task that process the package's compilation
 *
 */
public class CompileTask extends AbstractInternalTask implements ICompileTask {

	/** SUPERCLASS ID of this task used in the build sequence */
	public static final String SUPER_ID = "fr.ac6.platform.ds5.task.compileTask";

	/** Default name of this task */
	public static final String TASK_NAME = "Compile";

	/** Default description of this task */
	public static final String TASK_DESCRIPTION = "Compiler the DS5 project";

	/**
	 * Constructor of CompileTask
	 */
	public CompileTask() {
		super();
		setName(TASK_NAME);
		setDescription(TASK_DESCRIPTION);
	}

	/**
	 * Constructor for CompileTask
	 * 
	 * @param pkg the platform package associated to this task
	 */
	public CompileTask(IPlatformPackage pkg) {
		super(TASK_NAME, pkg);
		setDescription(TASK_DESCRIPTION);
	}

	/**
	 * Constructor for CompileTask
	 * 
	 * @param name the task's name
	 * @param pkg  the platform package associated to this task
	 */
	public CompileTask(String name, IPlatformPackage pkg) {
		super(name, pkg);
		setDescription(TASK_DESCRIPTION);
	}

	/**
	 * Returns the class ID of this task (used in the Build Sequence)
	 * 
	 * @return a String representing the class ID
	 */
	public String getClassId() {
		// The build sequence refers to tasks by this class ID.
		return SUPER_ID;
	}

	/**
	 * Process the compilation of the package
	 * 
	 * @return 0 when the build ran, 1 when the wait was cancelled or the build failed, so that the
	 *         build sequence stops
	 */
	public int execute(IProgressMonitor monitor) {

		// wait until the project can be accessed; a project that never opens would hang the build,
		// so the user's cancel ends the wait
		while (!getPackage().getIProject().isAccessible()) {
			if (monitor != null && monitor.isCanceled())
				return 1;
		}

		try {

			// Tool commands are rewritten before the build, so the incremental build runs with the
			// platform's cross compiler.
			syncICProject(getPackage());
			getPackage().getIProject().build(IncrementalProjectBuilder.INCREMENTAL_BUILD, monitor);

		} catch (CoreException e) {
			e.printStackTrace();
			return 1;
		} catch (BuildException e) {
			e.printStackTrace();
			return 1;
		}
		return 0;
	}

	/**
	 * Will set toolcommand of all tools within ds5 project compiler tool chain with the one set in project platform configuration
	 * 
	 * @param pkg
	 * @throws BuildException
	 */
	public void syncICProject(IPlatformPackage pkg) throws BuildException {
		// A package that is not an ICDTPlatformPackage is left unchanged. Missing build info,
		// default configuration or toolchain also returns without changes.
		if (pkg instanceof ICDTPlatformPackage) {
			IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(pkg.getIProject());
			if (buildInfo == null)
				return;
			IConfiguration conf = buildInfo.getDefaultConfiguration();
			if (conf == null)
				return;
			IToolChain toolchain = conf.getToolChain();
			if (toolchain == null)
				return;

			// The prefix becomes the sysroot location, then the target compiler location, then
			// "/bin/", then arch_compiler_prefix. The compiler location is joined with no
			// separator, so it must begin with one.
			String compilerPrefix = (String) getMapEnvp().get("arch_compiler_prefix");

			// add sysroot
			compilerPrefix = getPlatform().getNativeSysrootIFolder().getLocation().toOSString() + PlatformManager.getDefault().getTargetCompilerLoc(getPlatform(), pkg) + File.separatorChar + "bin" + File.separatorChar + compilerPrefix;

			// Replace the part of each tool command before its last '-' with the compiler prefix
			for (ITool tool : toolchain.getTools()) {
				String toolCommand = tool.getToolCommand();
				// Only commands containing '-' are rewritten. A bare "gcc" or an empty command
				// stays as it is.
				if (!toolCommand.isEmpty() && toolCommand.contains("-")) {

					// Keeps the text from the last '-' on. With prefix
					// "<sysroot>/cc/bin/arm-linux-gnueabihf", "arm-none-eabi-gcc" becomes
					// "<sysroot>/cc/bin/arm-linux-gnueabihf-gcc". A rerun gives the same result
					// because "-gcc" is kept again.
					toolCommand = toolCommand.substring(toolCommand.lastIndexOf("-"));
					toolCommand = compilerPrefix + toolCommand;
					tool.setToolCommand(toolCommand);
				}
			}
		}

	}
}
