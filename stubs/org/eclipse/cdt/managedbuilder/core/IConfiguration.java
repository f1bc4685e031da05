// Stand-in for CDT's build configuration, which no registry serves: only the members called.
package org.eclipse.cdt.managedbuilder.core;

/**
 * A build configuration of a project.
 */
public interface IConfiguration {

	/** @return the configuration's toolchain */
	IToolChain getToolChain();

	/** @return the project type, or null where the configuration takes its parent's */
	IProjectType getProjectType();

	/** @return the configuration this one was made from */
	IConfiguration getParent();
}
