// Stand-in for CDT's build info of a project, which no registry serves.
package org.eclipse.cdt.managedbuilder.core;

/**
 * The build information of a managed build project.
 */
public interface IManagedBuildInfo {

	/** @return the default configuration, or null */
	IConfiguration getDefaultConfiguration();
}
