/*
 * Carries the size and MD5 that a downloaded or stored blob is expected to match, so both can be
 * checked together.
 */
package cz.torranix.poznejslovo.data;

/**
 * Immutable pair of a blob's size in bytes and its expected MD5 (lowercase hex).
 */
public class BlobInfo {
	private final long sizeBytes;
	private final String md5;
	
	public BlobInfo(long sizeBytes, String md5) {
		this.sizeBytes = sizeBytes;
		this.md5 = md5;
	}

	public long getSizeBytes() {
		return sizeBytes;
	}

	public String getMd5() {
		return md5;
	}
}
