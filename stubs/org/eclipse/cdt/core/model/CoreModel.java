// Stand-in for CDT's core model, which no registry serves: its C model hands out a project
// handle for each name.
package org.eclipse.cdt.core.model;

/**
 * Entry point of the C model.
 */
public class CoreModel {

	private static final CoreModel DEFAULT = new CoreModel();

	/** @return the one core model */
	public static CoreModel getDefault() {
		return DEFAULT;
	}

	/** @return the C model, where a handle is only its name */
	public ICModel getCModel() {
		return name -> () -> name;
	}
}
