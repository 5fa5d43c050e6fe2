/*
 * Serves the entries of a zip file as input streams, opening the archive on the first open call
 * and reusing it after that. close releases the archive and clears the field, so a later open
 * reopens the file.
 */
package cz.torranix.poznejslovo.data;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipSource implements Source {

	private final File file;
	private ZipFile zipFile;

	/**
	 * A null file is rejected here instead of failing at the first open.
	 */
	public ZipSource(File file) {
		this.file = file;

		if (this.file == null) {
			throw new NullPointerException();
		}
	}

	@Override
	public InputStream open(String name) throws IOException {
		if (zipFile == null) {
			zipFile = new ZipFile(file, ZipFile.OPEN_READ);
		}

		ZipEntry entry = zipFile.getEntry(name);

		return zipFile.getInputStream(entry);
	}

	@Override
	public void close() throws IOException {
		if (zipFile != null) {
			zipFile.close();
			zipFile = null;
		}
	}
}
