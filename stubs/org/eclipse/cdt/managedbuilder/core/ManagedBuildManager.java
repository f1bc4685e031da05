// Stand-in for CDT's managed build manager, which no registry serves: it holds the build
// definitions that the host's part registers, and each project's build info.
package org.eclipse.cdt.managedbuilder.core;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IResource;

/**
 * The build definitions and the projects' build info.
 */
public class ManagedBuildManager {

	private static final Map<String, IProjectType> projectTypes = new HashMap<>();
	private static final Map<String, IToolChain> toolChains = new HashMap<>();
	private static final Map<IResource, IManagedBuildInfo> buildInfos = new HashMap<>();

	/** @param projectType a project type that a tool integrator defines */
	public static void addExtensionProjectType(IProjectType projectType) {
		projectTypes.put(projectType.getId(), projectType);
	}

	/** @param toolChain a toolchain that a tool integrator defines */
	public static void addExtensionToolChain(IToolChain toolChain) {
		toolChains.put(toolChain.getId(), toolChain);
	}

	/**
	 * @param id a project type's ID
	 * @return the defined project type of that ID, or null
	 */
	public static IProjectType getProjectType(String id) {
		return projectTypes.get(id);
	}

	/**
	 * @param id a toolchain's ID
	 * @return the defined toolchain of that ID, or null
	 */
	public static IToolChain getExtensionToolChain(String id) {
		return toolChains.get(id);
	}

	/**
	 * @param resource a project
	 * @param info     its build info
	 */
	public static void setBuildInfo(IResource resource, IManagedBuildInfo info) {
		buildInfos.put(resource, info);
	}

	/**
	 * @param resource a project
	 * @return its build info, or null where it has none
	 */
	public static IManagedBuildInfo getBuildInfo(IResource resource) {
		return buildInfos.get(resource);
	}
}
