// Stand-in for the platform host's factory of C packages that build a shared library in a CDT project.
package fr.ac6.platform.cdt.factory;

import fr.ac6.platform.definitions.IPlatformPackageFactory;

/**
 * Factory of C packages that build a shared library.
 */
public abstract class CSoLibPackageFactory implements IPlatformPackageFactory {
}
