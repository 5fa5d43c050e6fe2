/*
 * Adapts a ZipResourceFile to the Source interface, so every open by entry name reads from the
 * expansion zip. close does nothing, so the same zip stays usable after this source is closed.
 */
package cz.torranix.poznejslovo.data;

import com.android.vending.expansion.zipfile.ZipResourceFile;

import java.io.IOException;
import java.io.InputStream;

/**
 * Delegates open to the expansion file. close leaves the expansion file untouched.
 */
public class ExpansionFileSource implements Source {
	private final ZipResourceFile expansionFile;

	public ExpansionFileSource(ZipResourceFile expansionFile) {
		this.expansionFile = expansionFile;
	}

	@Override
	public InputStream open(String name) throws IOException {
		return this.expansionFile.getInputStream(name);
	}

	@Override
	public void close() {
	}
}
