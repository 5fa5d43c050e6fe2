/*
 * Holds fixed layout resource id constants; the activity uses the screen layout and passes the row
 * layout to the adapter.
 */
package cz.privetix.otherapps;

public final class LayoutIds {
    public static final int other_games_listview_item = 0x7f030024;
    public static final int activity_other_games = 0x7f030005;

    // main.xml
    public static final int main = 0x7f030023;

    // item.xml
    public static final int item = 0x7f030021;
}
