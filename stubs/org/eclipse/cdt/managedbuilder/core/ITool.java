// Stand-in for CDT's tool of a toolchain, which no registry serves: only its command.
package org.eclipse.cdt.managedbuilder.core;

/**
 * A tool of a toolchain.
 */
public interface ITool {

	/** @return the command that runs the tool */
	String getToolCommand();

	/** @param command the command that runs the tool */
	void setToolCommand(String command);
}
