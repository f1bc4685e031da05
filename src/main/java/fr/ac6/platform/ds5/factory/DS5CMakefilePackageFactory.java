/*
 * Builds DS5 makefile-based C library packages and takes the rest of its behaviour from
 * CMakefilePackageFactory. Only the package class it creates and the toolchain it looks up are
 * specific to DS5.
 */
package fr.ac6.platform.ds5.factory;

import fr.ac6.platform.cdt.factory.CMakefilePackageFactory;
import fr.ac6.platform.core.RawPlatformPackage;
import fr.ac6.platform.definitions.IPlatformPackage;
import fr.ac6.platform.ds5.core.DS5CMakefilePlatformPackage;

import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;

/**
 * Factory for DS5 c library with makefile platform package
 *
 */
public class DS5CMakefilePackageFactory extends CMakefilePackageFactory implements IDS5PackageFactory {

	public IPlatformPackage convertIntoPlatformPackage(RawPlatformPackage rawPackage) {
		return new DS5CMakefilePlatformPackage(rawPackage);
	}
	
	public IPlatformPackage createNewPackage(String packageName, String version, String rev) {
		return new DS5CMakefilePlatformPackage(packageName, version, rev);
	}

	/**
	 * Looks up the DS5 GCC base toolchain ID that it shares with the other DS5 factories through
	 * IDS5PackageFactory.
	 */
	public IToolChain getToolChain() {
		return ManagedBuildManager.getExtensionToolChain(DS5_GCC_TOOLCHAIN_ID);
	}
}
