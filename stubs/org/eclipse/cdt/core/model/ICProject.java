// Stand-in for CDT's C project handle, which no registry serves: only its name.
package org.eclipse.cdt.core.model;

/**
 * The handle of a C project in the C model.
 */
public interface ICProject {

	/** @return the project's name */
	String getElementName();
}
