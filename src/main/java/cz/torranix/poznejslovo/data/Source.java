/*
 * Abstracts a store of named input streams that are opened one by one by name and then closed as a
 * whole.
 */
package cz.torranix.poznejslovo.data;

import java.io.IOException;
import java.io.InputStream;

public interface Source {
	public abstract InputStream open(String name) throws IOException;

	public abstract void close() throws IOException;
}
