// Stand-in for the platform host's stored package: its name, version, rev and type ID, which a
// typed package replaces with its own.
package fr.ac6.platform.core;

/**
 * A package as the host stores it, before a factory gives it its type.
 */
public class RawPlatformPackage {

	private final String name;
	private final String version;
	private final String rev;
	private String typeId;

	/** Constructor for RawPlatformPackage */
	public RawPlatformPackage(String name, String version, String rev, String typeId) {
		this.name = name;
		this.version = version;
		this.rev = rev;
		this.typeId = typeId;
	}

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @return the version */
	public String getVersion() {
		return version;
	}

	/** @return the revision */
	public String getRev() {
		return rev;
	}

	/** @param typeId the package's type ID */
	protected void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	/** @return the package's type ID */
	public String getTypeId() {
		return typeId;
	}
}
