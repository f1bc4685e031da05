// Stand-in for CDT's C model, which no registry serves: it gives C project handles by name.
package org.eclipse.cdt.core.model;

/**
 * The C model of the workspace.
 */
public interface ICModel {

	/**
	 * @param name a project's name
	 * @return the handle of the C project of that name
	 */
	ICProject getCProject(String name);
}
