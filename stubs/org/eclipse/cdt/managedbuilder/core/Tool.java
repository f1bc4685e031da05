// Stand-in for CDT's tool, which no registry serves: a command that can be changed.
package org.eclipse.cdt.managedbuilder.core;

/**
 * A tool of a toolchain.
 */
public class Tool implements ITool {

	private String command;

	/**
	 * @param command the command that runs the tool
	 */
	public Tool(String command) {
		this.command = command;
	}

	@Override
	public String getToolCommand() {
		return command;
	}

	@Override
	public void setToolCommand(String command) {
		this.command = command;
	}
}
