package cz.privetix.otherapps;

/**
 * Model of Android app to be displayed in the list.
 */
class GameItem {
	final OtherGamesActivity activity;
	String id;
	String icon;
	String name;
	String description;

	/**
	 * Parameter order is icon and then id, unlike the field order. Callers pass the package name
	 * second.
	 */
	public GameItem(OtherGamesActivity activity, String icon, String id, String name,
			String description) {
		this.activity = activity;
		this.icon = icon;
		this.id = id;
		this.name = name;
		this.description = description;
	}
}
