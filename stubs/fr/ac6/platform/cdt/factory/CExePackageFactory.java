// Stand-in for the platform host's factory of C packages that build an executable in a CDT project.
package fr.ac6.platform.cdt.factory;

import fr.ac6.platform.definitions.IPlatformPackageFactory;

/**
 * Factory of C packages that build an executable.
 */
public abstract class CExePackageFactory implements IPlatformPackageFactory {
}
