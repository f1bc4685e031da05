// Stand-in for CDT's toolchain, which no registry serves: an ID and its tools.
package org.eclipse.cdt.managedbuilder.core;

/**
 * A toolchain.
 */
public class ToolChain implements IToolChain {

	private final String id;
	private final ITool[] tools;

	/**
	 * @param id    the toolchain's ID
	 * @param tools its tools
	 */
	public ToolChain(String id, ITool... tools) {
		this.id = id;
		this.tools = tools;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public ITool[] getTools() {
		return tools;
	}
}
