/*
 * Pairs a name with a list of pictures; both are set once, and the list is kept as passed in, so
 * the caller's later changes to it show through getItems.
 */
package cz.torranix.poznejslovo.data;

import cz.torranix.poznejslovo.Picture;

import java.util.List;

public class NamedItems {
	
	private final String name;
	private final List<Picture> items;
	
	public NamedItems(String name, List<Picture> items) {
		this.name = name;
		this.items = items;
	}
	
	public List<Picture> getItems() {
		return items;
	}
	
	public String getName() {
		return name;
	}
}
