package fr.ac6.platform.ds5.core;

import fr.ac6.platform.core.RawPlatformPackage;

/**
 * Class for DS5 c shared library platform package
 * 
 */
public class DS5CSoLibPlatformPackage extends AbstractDS5PlatformPackage {

	/** Type ID of this package **/
	public static final String TYPE_ID = "fr.ac6.platform.ds5.c.solib";
	
	/**
	 * Constructor for DS5CSoLibPlatformPackage
	 * 
	 * @param packageName
	 */
	public DS5CSoLibPlatformPackage(String packageName) {
		// Only the name, the name-version-rev and the raw-package forms exist here. There is no
		// name-and-version constructor.
		super(packageName);
		// Set after super, so this type ID replaces any ID the parent or the raw package set,
		// including a plain shared-library ID.
		setTypeId(TYPE_ID);
	}

	/**
	 * Constructor for DS5CSoLibPlatformPackage
	 * 
	 * @param packageName
	 * @param version
	 * @param rev
	 */
	public DS5CSoLibPlatformPackage(String packageName, String version, String rev) {
		super(packageName, version, rev);
		setTypeId(TYPE_ID);
	}

	/**
	 * Constructor for DS5CSoLibPlatformPackage
	 * 
	 * @param rawPkg
	 */
	public DS5CSoLibPlatformPackage(RawPlatformPackage rawPkg) {
		super(rawPkg);
		setTypeId(TYPE_ID);
	}

}
