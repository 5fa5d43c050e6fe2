/*
 * Holds one feed entry's package id with its device-language and default-language display info
 * while the feed is parsed.
 */
package cz.privetix.otherapps;

class AppData {
	final OtherGamesActivity activity;

	String id;
	LocalizedInfo localized;
	LocalizedInfo fallback;

	AppData(OtherGamesActivity activity) {
		this.activity = activity;
	}
}
