package fr.ac6.platform.ds5.factory;

/**
 * A DS5 factory interface for packages
 * 
 */
public interface IDS5PackageFactory {
	
	/**
	 * Base toolchain ID that every DS5 factory returns from getToolChain.
	 */
	public static final String DS5_GCC_TOOLCHAIN_ID = "com.arm.eclipse.cdt.managedbuild.ds5.gcc.toolchain.base";
	
}
