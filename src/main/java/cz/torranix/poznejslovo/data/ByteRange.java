package cz.torranix.poznejslovo.data;

/**
 * Starting and ending bytes (inclusive) of a byte chunk.
 */
public class ByteRange {

	private final long start;
	private final long end;
	private final long length;

	/**
	 * @param start inclusive starting byte
	 * @param end   inclusive ending byte
	 */
	public ByteRange(final long start, final long end) {
		this.start = start;
		this.end = end;
		// Both ends are inclusive, so a range from 0 to 8191 has length 8192.
		this.length = end - start + 1;
	}

	/**
	 * @return value of the Range HTTP header, including the "bytes=" prefix
	 */
	public String rangeHeader() {
		return "bytes=" + start + "-" + end;
	}
}
