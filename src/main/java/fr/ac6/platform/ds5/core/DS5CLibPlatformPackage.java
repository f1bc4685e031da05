package fr.ac6.platform.ds5.core;

import fr.ac6.platform.core.RawPlatformPackage;

/**
 * Class for DS5 c library platform package
 * 
 */
public class DS5CLibPlatformPackage extends AbstractDS5PlatformPackage {
	
	/** Type ID of this package **/
	public static final String TYPE_ID = "fr.ac6.platform.ds5.c.lib";
	
	/**
	 * Constructor for DS5CLibPlatformPackage
	 * 
	 * @param packageName
	 */
	public DS5CLibPlatformPackage(String packageName) {
		// Only the name, the name-version-rev and the raw-package forms exist here. There is no
		// name-and-version constructor.
		super(packageName);
		// Set after super, so this type ID replaces any ID the parent or the raw package set.
		setTypeId(TYPE_ID);
	}

	/**
	 * Constructor for DS5CLibPlatformPackage
	 * 
	 * @param packageName
	 * @param version
	 * @param rev
	 */
	public DS5CLibPlatformPackage(String packageName, String version, String rev) {
		super(packageName, version, rev);
		setTypeId(TYPE_ID);
	}

	/**
	 * Constructor for DS5CLibPlatformPackage
	 * 
	 * @param rawPkg
	 */
	public DS5CLibPlatformPackage(RawPlatformPackage rawPkg) {
		super(rawPkg);
		setTypeId(TYPE_ID);
	}

}
