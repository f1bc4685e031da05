// Stand-in for Eclipse's running workspace, which exists only inside Eclipse. It answers the real
// IWorkspace, IWorkspaceRoot, IProject and IFolder interfaces through java.lang.reflect.Proxy and
// handles only the methods that are called: a project or folder is a directory under the
// workspace's root directory; a project exists and is accessible once created; a build reports
// itself on the monitor and compiles nothing.
package fr.ac6.platform;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;

/**
 * A workspace, or one of its resources, kept as a directory.
 */
public class DirectoryWorkspace implements InvocationHandler {

	private final File dir;
	// Handles are kept, so that one name always gives one handle and it can key a map.
	private final Map<String, Object> handles = new HashMap<>();

	private DirectoryWorkspace(File dir) {
		this.dir = dir;
	}

	/**
	 * @param rootDir the workspace's root directory
	 * @return a workspace whose projects are directories under rootDir
	 */
	public static IWorkspace open(File rootDir) {
		return handle(IWorkspace.class, rootDir);
	}

	private static <T> T handle(Class<T> type, File dir) {
		return type.cast(Proxy.newProxyInstance(DirectoryWorkspace.class.getClassLoader(), new Class<?>[] { type },
				new DirectoryWorkspace(dir)));
	}

	private Object child(Class<?> type, String name) {
		return handles.computeIfAbsent(name, n -> handle(type, new File(dir, n)));
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
		case "getRoot":
			return child(IWorkspaceRoot.class, "");
		case "getProject":
			return child(IProject.class, (String) args[0]);
		case "getFolder":
			return child(IFolder.class, (String) args[0]);
		case "getName":
			return dir.getName();
		case "getLocation":
			return new Path(dir.getAbsolutePath());
		case "isAccessible":
			return dir.isDirectory();
		case "create":
			dir.mkdirs();
			return null;
		case "build":
			if (args[1] instanceof IProgressMonitor monitor) {
				int kind = (Integer) args[0];
				monitor.beginTask((kind == IncrementalProjectBuilder.INCREMENTAL_BUILD ? "Incremental" : "Kind " + kind)
						+ " build of " + dir.getName(), 1);
				monitor.done();
			}
			return null;
		case "equals":
			return proxy == args[0];
		case "hashCode":
			return System.identityHashCode(proxy);
		case "toString":
			return dir.getPath();
		default:
			throw new UnsupportedOperationException(method.toString());
		}
	}
}
