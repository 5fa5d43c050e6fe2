package cz.torranix.poznejslovo.data;

import com.a.a.b.b.b;

import java.io.IOException;
import java.io.InputStream;

/**
 * Delegates open to the loader. close leaves the loader untouched.
 */
public class LoaderSource implements Source {
	private final b loader;

	public LoaderSource(b loader) {
		this.loader = loader;
	}

	@Override
	public InputStream open(String name) throws IOException {
		return this.loader.a(name);
	}

	@Override
	public void close() {
	}
}
