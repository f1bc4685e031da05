// Stand-in for the platform host's type of a package built in a CDT project.
package fr.ac6.platform.cdt.core;

import fr.ac6.platform.definitions.IPlatformPackage;

/**
 * A package whose project is a CDT project.
 */
public interface ICDTPlatformPackage extends IPlatformPackage {
}
