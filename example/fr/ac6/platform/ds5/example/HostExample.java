package fr.ac6.platform.ds5.example;

import fr.ac6.platform.DirectoryWorkspace;
import fr.ac6.platform.PlatformPlugin;
import fr.ac6.platform.c.core.AbstractCPlatformPackage;
import fr.ac6.platform.cdt.factory.CMakefilePackageFactory;
import fr.ac6.platform.core.Platform;
import fr.ac6.platform.core.RawPlatformPackage;
import fr.ac6.platform.core.buildsteps.tasks.AbstractInternalTask;
import fr.ac6.platform.definitions.IPlatformPackageFactory;
import fr.ac6.platform.ds5.core.AbstractDS5PlatformPackage;
import fr.ac6.platform.ds5.core.tasks.CompileTask;
import fr.ac6.platform.ds5.factory.DS5CExePackageFactory;
import fr.ac6.platform.ds5.factory.DS5CLibPackageFactory;
import fr.ac6.platform.ds5.factory.DS5CMakefilePackageFactory;
import fr.ac6.platform.ds5.factory.DS5CSoLibPackageFactory;
import fr.ac6.platform.ds5.factory.IDS5PackageFactory;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.Configuration;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.core.Tool;
import org.eclipse.cdt.managedbuilder.core.ToolChain;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Plays the host's part, which can't run here: sets the host up through the stand-ins, then
 * creates the plug-in's factories and compile task and calls them as the host does.
 * Arguments: KIND NAME VERSION REV COMPILER_LOC ARCH_COMPILER_PREFIX TOOL_COMMAND... where KIND is
 * exe, lib, solib or makefile.
 */
public class HostExample {

	/**
	 * @param args the command line
	 * @throws Exception when the workspace directory can't be made
	 */
	public static void main(String[] args) throws Exception {
		Map<String, IPlatformPackageFactory> factories = new LinkedHashMap<>();
		factories.put("exe", new DS5CExePackageFactory());
		factories.put("lib", new DS5CLibPackageFactory());
		factories.put("solib", new DS5CSoLibPackageFactory());
		factories.put("makefile", new DS5CMakefilePackageFactory());
		IPlatformPackageFactory factory = factories.get(args[0]);
		if (factory == null || args.length < 6) {
			System.err.println("usage: KIND NAME VERSION REV COMPILER_LOC ARCH_COMPILER_PREFIX TOOL_COMMAND...");
			System.exit(2);
		}

		// 1. The host: a workspace, a platform, and CDT's build definitions.
		IWorkspace workspace = DirectoryWorkspace.open(Files.createTempDirectory("ds5-workspace").toFile());
		PlatformPlugin.setWorkspace(workspace);
		IFolder sysroot = workspace.getRoot().getProject("platform").getFolder("sysroot");
		sysroot.create(true, true, null);
		Platform platform = new Platform(sysroot, args[4], Map.of("arch_compiler_prefix", args[5]));
		for (String id : List.of(DS5CExePackageFactory.DS5_CROSS_GCC_EXE, DS5CLibPackageFactory.DS5_CROSS_GCC_LIB,
				DS5CSoLibPackageFactory.DS5_CROSS_GCC_SO_LIB, CMakefilePackageFactory.MAKEFILE_PROJECT_TYPE_ID))
			ManagedBuildManager.addExtensionProjectType(() -> id);
		ManagedBuildManager.addExtensionToolChain(new ToolChain(IDS5PackageFactory.DS5_GCC_TOOLCHAIN_ID,
				Arrays.stream(args, 6, args.length).map(Tool::new).toArray(ITool[]::new)));

		// 2. A new package, and a stored one converted.
		AbstractCPlatformPackage pkg = (AbstractCPlatformPackage) factory.createNewPackage(args[1], args[2], args[3]);
		System.out.println("package: " + pkg.getClass().getSimpleName() + " " + pkg.getTypeId());
		System.out.println("task sequence: " + pkg.getTaskSequence());
		RawPlatformPackage raw = new RawPlatformPackage(args[1], args[2], args[3], "fr.ac6.platform.c.package");
		System.out.println("converted from " + raw.getTypeId() + ": "
				+ ((AbstractCPlatformPackage) factory.convertIntoPlatformPackage(raw)).getTypeId());

		// 3. The package's project, with build info made from the factory's definitions.
		IProject project = pkg.getIProject();
		project.create(null);
		IConfiguration conf = new Configuration(factory.getProjectType(), factory.getToolChain(), null);
		ManagedBuildManager.setBuildInfo(project, () -> conf);
		// The makefile package comes from the host's CDT makefile package, which has no C project getter.
		if (pkg instanceof AbstractDS5PlatformPackage ds5)
			System.out.println("C project: " + ds5.getICProject().getElementName());

		// 4. Which factory recognises the project.
		factories.forEach((kind, f) -> System.out.println("isType " + kind + ": " + f.isType(project)));

		// 5. The build sequence: the plug-in's tasks run, the host's other steps are named only.
		CompileTask compile = new CompileTask(pkg);
		compile.setPlatform(platform);
		List<AbstractInternalTask> tasks = List.of(compile);
		NullProgressMonitor monitor = new NullProgressMonitor() {
			@Override
			public void beginTask(String name, int totalWork) {
				System.out.println("monitor: " + name);
			}
		};
		System.out.println("tools before: " + commands(conf));
		for (String id : pkg.getTaskSequence()) {
			AbstractInternalTask task = tasks.stream().filter(t -> t.getClassId().equals(id)).findFirst().orElse(null);
			if (task == null)
				System.out.println("host step, not run here: " + id);
			else
				System.out.println("ran " + id + ": returned " + task.execute(monitor));
		}
		System.out.println("tools after: " + commands(conf));
	}

	private static List<String> commands(IConfiguration conf) {
		return Arrays.stream(conf.getToolChain().getTools()).map(ITool::getToolCommand).toList();
	}
}
