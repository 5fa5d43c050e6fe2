package cz.privetix.otherapps;

/**
 * Custom display info for some locale
 */
public class LocalizedInfo {
	final OtherGamesActivity activity;
	/**
	 * May stay null for a preferred-language unit without its own icon.
	 */
	String icon;
	String name;
	String description;

	public LocalizedInfo(OtherGamesActivity activity) {
		this.activity = activity;
	}
}
