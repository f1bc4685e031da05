// Stand-in for CDT's project type, which no registry serves: only its ID.
package org.eclipse.cdt.managedbuilder.core;

/**
 * A type of managed build project, defined by a tool integrator.
 */
public interface IProjectType {

	/** @return the type's ID */
	String getId();
}
