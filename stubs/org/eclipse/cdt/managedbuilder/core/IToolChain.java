// Stand-in for CDT's toolchain, which no registry serves: its ID and tools.
package org.eclipse.cdt.managedbuilder.core;

/**
 * A toolchain: the tools that build a project.
 */
public interface IToolChain {

	/** @return the toolchain's ID */
	String getId();

	/** @return its tools */
	ITool[] getTools();
}
