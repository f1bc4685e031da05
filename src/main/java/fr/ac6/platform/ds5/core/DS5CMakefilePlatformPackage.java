package fr.ac6.platform.ds5.core;

import fr.ac6.platform.cdt.core.CMakefilePlatformPackage;
import fr.ac6.platform.core.RawPlatformPackage;

/**
 * Class for DS5 c library with makefile platform package
 * 
 */
public class DS5CMakefilePlatformPackage extends CMakefilePlatformPackage {
	
	/** Type ID of this package **/
	public static final String TYPE_ID = "fr.ac6.platform.ds5.c.makefile";

	/**
	 * Constructor for DS5CMakefilePlatformPackage
	 * 
	 * @param packageName
	 */
	public DS5CMakefilePlatformPackage(String packageName) {
		// This extends the CDT makefile package, not AbstractDS5PlatformPackage, so the DS5 build
		// and clean sequences are not registered here.
		super(packageName);
		// Set after super, so this type ID replaces any ID the parent or the raw package set.
		setTypeId(TYPE_ID);
	}

	/**
	 * Constructor for DS5CMakefilePlatformPackage
	 * 
	 * @param packageName
	 * @param version
	 * @param rev
	 */
	public DS5CMakefilePlatformPackage(String packageName, String version, String rev) {
		super(packageName, version, rev);
		setTypeId(TYPE_ID);
	}

	/**
	 * Constructor for DS5CMakefilePlatformPackage
	 * 
	 * @param rawPkg
	 */
	public DS5CMakefilePlatformPackage(RawPlatformPackage rawPkg) {
		super(rawPkg);
		setTypeId(TYPE_ID);
	}

}
