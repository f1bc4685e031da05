// Stand-in for CDT's build configuration, which no registry serves: a project type, a toolchain
// of the configuration's own, and the parent it was made from.
package org.eclipse.cdt.managedbuilder.core;

import java.util.Arrays;

/**
 * A build configuration.
 */
public class Configuration implements IConfiguration {

	private final IProjectType projectType;
	private final IToolChain toolChain;
	private final IConfiguration parent;

	/**
	 * @param projectType the project type, or null to take the parent's
	 * @param toolChain   the toolchain it copies, so that changing its tools changes no other
	 *                    configuration; or null
	 * @param parent      the configuration it was made from, or null
	 */
	public Configuration(IProjectType projectType, IToolChain toolChain, IConfiguration parent) {
		this.projectType = projectType;
		this.toolChain = toolChain == null ? null : new ToolChain(toolChain.getId(),
				Arrays.stream(toolChain.getTools()).map(t -> new Tool(t.getToolCommand())).toArray(ITool[]::new));
		this.parent = parent;
	}

	@Override
	public IToolChain getToolChain() {
		return toolChain;
	}

	@Override
	public IProjectType getProjectType() {
		return projectType;
	}

	@Override
	public IConfiguration getParent() {
		return parent;
	}
}
