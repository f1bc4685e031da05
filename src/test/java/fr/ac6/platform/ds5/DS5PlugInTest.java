/*
 * Tests the DS5 package factories and the compile task by acting as the host: each test opens a
 * workspace in a fresh temporary directory, registers the factories' project types and toolchain
 * with ManagedBuildManager, and then calls the plug-in as the host would. The factories create and
 * convert packages, and `isType` is checked against each project's build info. `CompileTask` is
 * run the way the host runs a build sequence, and the tests check what it does to a project's
 * toolchain and what it reports on the monitor.
 */
package fr.ac6.platform.ds5;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.ac6.platform.DirectoryWorkspace;
import fr.ac6.platform.PlatformPlugin;
import fr.ac6.platform.c.core.AbstractCPlatformPackage;
import fr.ac6.platform.cdt.factory.CMakefilePackageFactory;
import fr.ac6.platform.core.Platform;
import fr.ac6.platform.core.RawPlatformPackage;
import fr.ac6.platform.core.buildsteps.tasks.AbstractInternalTask;
import fr.ac6.platform.definitions.IPlatformPackageFactory;
import fr.ac6.platform.ds5.core.AbstractDS5PlatformPackage;
import fr.ac6.platform.ds5.core.DS5CExePlatformPackage;
import fr.ac6.platform.ds5.core.DS5CLibPlatformPackage;
import fr.ac6.platform.ds5.core.DS5CMakefilePlatformPackage;
import fr.ac6.platform.ds5.core.DS5CSoLibPlatformPackage;
import fr.ac6.platform.ds5.core.tasks.CompileTask;
import fr.ac6.platform.ds5.factory.DS5CExePackageFactory;
import fr.ac6.platform.ds5.factory.DS5CLibPackageFactory;
import fr.ac6.platform.ds5.factory.DS5CMakefilePackageFactory;
import fr.ac6.platform.ds5.factory.DS5CSoLibPackageFactory;
import fr.ac6.platform.ds5.factory.IDS5PackageFactory;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.eclipse.cdt.managedbuilder.core.Configuration;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.core.Tool;
import org.eclipse.cdt.managedbuilder.core.ToolChain;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plug-in's jobs, with the host's part played as the host joins the plug-in's classes.
 */
class DS5PlugInTest {

	/**
	 * The build sequence followed by the clean sequence. Each DS5 package's task sequence must
	 * equal this list, while the makefile package's sequence is empty.
	 */
	private static final List<String> DS5_SEQUENCE = Stream.concat(Stream.of(AbstractDS5PlatformPackage.DEFAULT_BUILD_SEQUENCE),
			Stream.of(AbstractDS5PlatformPackage.DEFAULT_CLEAN_SEQUENCE)).toList();
	/**
	 * The command of each registered tool, in order. Only the first one is expected to change
	 * after a compile; the other two, including the empty command, must stay as they are.
	 */
	private static final List<String> TOOLS = List.of("arm-none-eabi-gcc", "gcc", "");

	private final IPlatformPackageFactory exe = new DS5CExePackageFactory();
	private final IPlatformPackageFactory lib = new DS5CLibPackageFactory();
	private final IPlatformPackageFactory solib = new DS5CSoLibPackageFactory();
	private final IPlatformPackageFactory makefile = new DS5CMakefilePackageFactory();
	/**
	 * In the same order as projectTypes, so index i pairs each factory with the project type it
	 * must report.
	 */
	private final List<IPlatformPackageFactory> factories = List.of(exe, lib, solib, makefile);
	private final List<String> projectTypes = List.of(DS5CExePackageFactory.DS5_CROSS_GCC_EXE, DS5CLibPackageFactory.DS5_CROSS_GCC_LIB,
			DS5CSoLibPackageFactory.DS5_CROSS_GCC_SO_LIB, CMakefilePackageFactory.MAKEFILE_PROJECT_TYPE_ID);

	@TempDir
	File dir;
	IWorkspace workspace;

	@BeforeEach
	void setUpHost() {
		// The workspace is set before any factory runs, because a package finds its project
		// through PlatformPlugin.getWorkspace().
		workspace = DirectoryWorkspace.open(dir);
		PlatformPlugin.setWorkspace(workspace);
		// Each type is registered as a lambda that gives only its ID, which is all the factories
		// look up.
		projectTypes.forEach(id -> ManagedBuildManager.addExtensionProjectType(() -> id));
		ManagedBuildManager.addExtensionToolChain(new ToolChain(IDS5PackageFactory.DS5_GCC_TOOLCHAIN_ID,
				TOOLS.stream().map(Tool::new).toArray(ITool[]::new)));
	}

	/** The host's new project: created, with build info made from the factory's definitions. */
	private IConfiguration newProject(IPlatformPackageFactory factory, AbstractCPlatformPackage pkg) throws Exception {
		// The project directory is created before its build info is set, so the project is
		// accessible when a compile waits for it.
		pkg.getIProject().create(null);
		// The configuration has no parent, so isType reads the project type directly from it.
		IConfiguration conf = new Configuration(factory.getProjectType(), factory.getToolChain(), null);
		ManagedBuildManager.setBuildInfo(pkg.getIProject(), () -> conf);
		return conf;
	}

	private static List<Object> fields(Object pkg) {
		AbstractCPlatformPackage p = (AbstractCPlatformPackage) pkg;
		// The fields go into one list so that a single assertEquals compares all six and shows
		// every difference at once.
		return List.of(p.getClass(), p.getName(), p.getVersion(), p.getRev(), p.getTypeId(), p.getTaskSequence());
	}

	private static List<String> commands(IToolChain toolChain) {
		return Arrays.stream(toolChain.getTools()).map(ITool::getToolCommand).toList();
	}

	@Test
	void factoriesCreateAndConvertDS5Packages() {
		// The stored type ID here is not one of the factories' own, so each converted package must
		// replace it with its factory's type ID.
		RawPlatformPackage raw = new RawPlatformPackage("hello", "1.0", "r0", "fr.ac6.platform.c.solib");
		List<List<Object>> expected = List.of(
				List.of(DS5CExePlatformPackage.class, "hello", "1.0", "r0", DS5CExePlatformPackage.TYPE_ID, DS5_SEQUENCE),
				List.of(DS5CLibPlatformPackage.class, "hello", "1.0", "r0", DS5CLibPlatformPackage.TYPE_ID, DS5_SEQUENCE),
				List.of(DS5CSoLibPlatformPackage.class, "hello", "1.0", "r0", DS5CSoLibPlatformPackage.TYPE_ID, DS5_SEQUENCE),
				List.of(DS5CMakefilePlatformPackage.class, "hello", "1.0", "r0", DS5CMakefilePlatformPackage.TYPE_ID, List.of()));
		for (int i = 0; i < factories.size(); i++) {
			assertEquals(expected.get(i), fields(factories.get(i).createNewPackage("hello", "1.0", "r0")));
			assertEquals(expected.get(i), fields(factories.get(i).convertIntoPlatformPackage(raw)));
		}
		// Whichever constructor built it, a DS5 package carries both sequences once.
		assertEquals(DS5_SEQUENCE, new DS5CLibPlatformPackage("hello").getTaskSequence());
	}

	@Test
	void newProjectIsRecognisedByItsFactoryAlone() throws Exception {
		for (int i = 0; i < factories.size(); i++) {
			IPlatformPackageFactory factory = factories.get(i);
			assertEquals(projectTypes.get(i), factory.getProjectType().getId());
			assertEquals(IDS5PackageFactory.DS5_GCC_TOOLCHAIN_ID, factory.getToolChain().getId());
			// The names p0 to p3 give each factory's package its own project, so build info set in
			// one pass does not leak into the next.
			AbstractCPlatformPackage pkg = (AbstractCPlatformPackage) factory.createNewPackage("p" + i, "1.0", "r0");
			newProject(factory, pkg);
			// Checks every pair: isType must be true for the project's own factory and false for
			// the other three. For example, the exe project must be rejected by lib, solib and
			// makefile.
			for (IPlatformPackageFactory other : factories)
				assertEquals(other == factory, other.isType(pkg.getIProject()), projectTypes.get(i) + " / " + other);
		}
	}

	@Test
	void isTypeFollowsTheDefaultConfiguration() {
		// This handle is never created, so at first the project has no build info at all.
		IProject project = workspace.getRoot().getProject("p");
		assertFalse(exe.isType(project), "no build info");
		// Build info that exists but whose default configuration is null.
		ManagedBuildManager.setBuildInfo(project, () -> null);
		assertFalse(exe.isType(project), "no default configuration");
		IConfiguration parent = new Configuration(exe.getProjectType(), null, null);
		// The child configuration has no project type, so isType falls back to its parent's type,
		// which is exe.
		ManagedBuildManager.setBuildInfo(project, () -> new Configuration(null, null, parent));
		assertTrue(exe.isType(project), "the parent's type");
		assertFalse(lib.isType(project) || makefile.isType(project), "another type");
	}

	@Test
	void packageProjectsAreNamedAsThePackage() {
		AbstractDS5PlatformPackage pkg = (AbstractDS5PlatformPackage) exe.createNewPackage("hello", "1.0", "r0");
		// Same-name lookups return the same cached handle, which is why assertSame holds.
		assertSame(workspace.getRoot().getProject("hello"), pkg.getIProject());
		assertEquals("hello", pkg.getICProject().getElementName());
		assertNull(pkg.getToolchain());
		// Install must not create the target directory.
		pkg.install(new File(dir, "install").getPath(), null);
		assertFalse(new File(dir, "install").exists());
	}

	@Test
	void compileStepFromTheSequenceRewritesToolsAndBuilds() throws Exception {
		AbstractCPlatformPackage pkg = (AbstractCPlatformPackage) exe.createNewPackage("hello", "1.0", "r0");
		IConfiguration conf = newProject(exe, pkg);
		IFolder sysroot = workspace.getRoot().getProject("platform").getFolder("sysroot");
		sysroot.create(true, true, null);
		CompileTask compile = new CompileTask(pkg);
		// With this compiler location and prefix, the first tool's command is expected to become
		// `dir/platform/sysroot/cc/bin/arm-linux-gnueabihf-gcc`, which is the path computed below.
		compile.setPlatform(new Platform(sysroot, File.separator + "cc", Map.of("arch_compiler_prefix", "arm-linux-gnueabihf")));
		List<String> reported = new ArrayList<>();
		// Records the name of each task begun on the monitor. The workspace's build reports
		// "Incremental build of hello" here once per compile.
		NullProgressMonitor monitor = new NullProgressMonitor() {
			@Override
			public void beginTask(String name, int totalWork) {
				reported.add(name);
			}
		};
		String gcc = new File(dir, "platform/sysroot/cc/bin/arm-linux-gnueabihf-gcc").getAbsolutePath();
		// The host runs, for each entry of the sequence, the task whose class ID it is; a second
		// run gives the same commands.
		for (int run = 0; run < 2; run++) {
			List<AbstractInternalTask> found = pkg.getTaskSequence().stream()
					.flatMap(id -> Stream.<AbstractInternalTask>of(compile).filter(t -> t.getClassId().equals(id))).toList();
			// Exactly one entry of the sequence names the compile task's class ID.
			assertEquals(List.of(compile), found);
			assertEquals(0, found.get(0).execute(monitor));
			// The second pass must give the same path again, not a prefix added onto the rewritten
			// command.
			assertEquals(List.of(gcc, "gcc", ""), commands(conf.getToolChain()));
		}
		assertEquals(List.of("Incremental build of hello", "Incremental build of hello"), reported);
		// The project's tools are its own: the definition stays as it was.
		assertEquals(TOOLS, commands(exe.getToolChain()));
	}

	@Test
	void compileLeavesWhatIsNoCDTProjectUnchanged() throws Exception {
		AbstractCPlatformPackage pkg = (AbstractCPlatformPackage) exe.createNewPackage("hello", "1.0", "r0");
		IConfiguration conf = newProject(exe, pkg);
		CompileTask compile = new CompileTask(pkg);
		// A lambda package is not a CDT package, so syncICProject must leave the tools unchanged.
		compile.syncICProject(() -> pkg.getIProject());
		assertEquals(TOOLS, commands(conf.getToolChain()), "no CDT package");
		// No build info, no default configuration, no toolchain: nothing to rewrite, and no failure.
		ManagedBuildManager.setBuildInfo(pkg.getIProject(), null);
		compile.syncICProject(pkg);
		ManagedBuildManager.setBuildInfo(pkg.getIProject(), () -> null);
		compile.syncICProject(pkg);
		ManagedBuildManager.setBuildInfo(pkg.getIProject(), () -> new Configuration(exe.getProjectType(), null, null));
		// A configuration with no toolchain still compiles successfully, and a null monitor is
		// accepted.
		assertEquals(0, compile.execute(null));
		// A project that never opens: the user's cancel ends the wait, and the step fails.
		NullProgressMonitor cancelled = new NullProgressMonitor();
		cancelled.setCanceled(true);
		// This package's project is never created, so it never becomes accessible.
		CompileTask never = new CompileTask(exe.createNewPackage("never", "1.0", "r0"));
		// The timeout runs the call on another thread and fails the test if it takes more than
		// five seconds. The call must return 1 because the monitor is already cancelled.
		assertEquals(1, assertTimeoutPreemptively(Duration.ofSeconds(5), () -> never.execute(cancelled)));
	}
}
