package cz.torranix.poznejslovo.data;

/**
 * Immutable pair of a name and its size in bytes.
 */
public class SizedName {
	private final long sizeBytes;
	private final String name;
	
	public SizedName(long sizeBytes, String name) {
		this.sizeBytes = sizeBytes;
		this.name = name;
	}

	public long getSizeBytes() {
		return sizeBytes;
	}

	public String getName() {
		return name;
	}
}
