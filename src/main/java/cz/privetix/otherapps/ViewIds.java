/*
 * Holds fixed view resource id constants. GamesAdapter finds row views with item, app_icon,
 * app_name and app_description, and the activity uses listView and adViewContainer; the rest are
 * declared alongside.
 */
package cz.privetix.otherapps;

public final class ViewIds {
    public static final int list = 0x7f080097;
    public static final int button1 = 0x7f080098;

    public static final int image = 0x7f080095;
    public static final int text = 0x7f080096;
    public static final int app_name = 0x7f08009b;
    public static final int app_description = 0x7f08009c;
    public static final int item = 0x7f080099;
    public static final int app_icon = 0x7f08009a;

    public static final int listView = 0x7f08003c;
    public static final int adViewContainer = 0x7f08001a;

    public static final int satellite = 0x7f080002;
    public static final int terrain = 0x7f080003;
    public static final int hybrid = 0x7f080004;
    public static final int none = 0x7f080000;
    public static final int normal = 0x7f080001;
}
