package cz.torranix.poznejslovo.data;

import com.android.vending.expansion.zipfile.ZipResourceFile;

import java.io.IOException;
import java.io.InputStream;

/**
 * Delegates open to the loader. close leaves the loader untouched.
 */
public class LoaderSource implements Source {
	private final ZipResourceFile loader;

	public LoaderSource(ZipResourceFile loader) {
		this.loader = loader;
	}

	@Override
	public InputStream open(String name) throws IOException {
		return this.loader.getInputStream(name);
	}

	@Override
	public void close() {
	}
}
