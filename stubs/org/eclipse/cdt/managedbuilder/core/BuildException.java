// Stand-in for CDT's build definition error, which no registry serves.
package org.eclipse.cdt.managedbuilder.core;

/**
 * An error in a project's build definitions.
 */
public class BuildException extends Exception {

	private static final long serialVersionUID = 1L;
}
