/*
 * Stores user settings and game progress in a private SharedPreferences file, behind one shared
 * instance that init builds from a Context and getInstance returns. Per-level ratings and play
 * time use keys built from a level id by the small key helpers. Each setter writes a single value
 * and commits it at once, and credit and time are read-modify-write updates on the stored value.
 * It also maps a version code to an expansion version band and maps that band to an expected file
 * size.
 */
package cz.torranix.poznejslovo;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cz.privetix.util.DebugLogger;

public class AppPreferences {
    private final SharedPreferences prefs;

    private static final DebugLogger log = new DebugLogger(AppPreferences.class.getSimpleName(), false);

    /**
     * Null until init runs, so getInstance returns null before then.
     */
    private static AppPreferences inst;

    // filesize for the expansion files file
    public long getExpansionFileSize(int version) {
        // Maps each known expansion version code to its expected size in bytes, and any other code
        // throws. Every value getExpansionVersion can return, 10000 to 40000 plus 912, 916 or 920,
        // has a case here.
        switch (version) {

            case 10912:
                return 14391077;
            case 10916:
                return 29253502L;
            case 10920:
                return 27543362L;
            case 20912:
                return 26406923;
            case 20916:
                return 53575398L;
            case 20920:
                return 50069909L;
            case 30912:
                return 53107961;
            case 30916:
                return 107254401L;
            case 30920:
                return 100225695L;
            case 40912:
                return 66445812;
            case 40916:
                return 133868960L;
            case 40920:
                return 123957072L;
            case 11:
                return 59027766;
            default:
                throw new RuntimeException("unknown expansion file version " + version);
        }
    }

    private AppPreferences(Context c) {
        prefs = c.getSharedPreferences("PoznejSlovo.conf", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        log.info("Initializing " + AppPreferences.class.getSimpleName());
        // Calling init again replaces the shared instance.
        inst = new AppPreferences(context);
    }

    public static AppPreferences getInstance() {
        return inst;
    }

    private String timeKey(String id) {
        return "time_" + id;
    }

    private String levelImgKey(String id, int img) {
        // For example, id "7" and img 2 give "test_evaluation_level_7_img_2".
        return "test_evaluation_level_" + id + "_img_" + img;
    }

    private String levelTotalKey(String id) {
        return "test_evaluation_level_" + id + "_total";
    }

    private String levelVerbalKey(String id) {
        return "test_evaluation_level_" + id + "_verbal";
    }

    /**
     * Picks the band by the highest base strictly below version. So 40000 itself falls into the
     * 30000 band and gives 30920, while 40001 gives 40912.
     */
    public int getExpansionVersion(int version) {
        if (version > 40000) {
            return computeExpansionOffset(40000, version);
        } else if (version > 30000) {
            return computeExpansionOffset(30000, version);
        } else if (version > 20000) {
            return computeExpansionOffset(20000, version);
        } else {
            return computeExpansionOffset(10000, version);
        }
    }

    private int computeExpansionOffset(int base, int target) {
        // Rounds the gap down to 920, 916 or 912. For example, 20918 has gap 918 and gives 20916,
        // and 20930 gives 20920. Any gap under 916, a negative one included, gives base plus 912.
        int gap = target - base;
        if (gap >= 920) {
            return base + 920;
        }
        if (gap >= 916) {
            return base + 916;
        }
        return base + 912;
    }

    public static String getImagePackUrl() {
        // A set system property replaces the default base, and callers append a pack id after the
        // trailing "id=".
        return System.getProperty("poznejslovo.imagepack.url", "http://" + "image-server.example" + "/imagePack?id=");
    }

    public int getLevelImg(String id, int img) {
        // -1 marks a rating that was never stored, as in getLevelTotal.
        return prefs.getInt(levelImgKey(id, img), -1);
    }

    public int getLevelTotal(String id) {
        return prefs.getInt(levelTotalKey(id), -1);
    }

    public String getLevelVerbal(String id) {
        return prefs.getString(levelVerbalKey(id), null);
    }

    public long getTime(String id) {
        // 0 when no time was recorded for the id.
        return prefs.getLong(timeKey(id), 0);
    }

    public void setLevelImg(String id, int img, int rating) {
        Editor e = prefs.edit();
        e.putInt(levelImgKey(id, img), rating);
        // commit writes to storage before returning, so the value is persisted when the method
        // ends.
        e.commit();
    }

    public void addTime(String id, long millis) {
        // Adds to the stored total rather than replacing it, so calls of 1500 ms and then 500 ms
        // leave 2000.
        long total = getTime(id);
        total += millis;
        Editor e = prefs.edit();
        e.putLong(timeKey(id), total);
        e.commit();
    }

    public boolean isSoundOn() {
        // Sound counts as on until setSound stores false.
        return prefs.getBoolean("sound", true);
    }

    public boolean isPremium() {
        return false;
    }

    public void setSound(boolean setOn) {
        Editor e = prefs.edit();
        e.putBoolean("sound", setOn);
        e.commit();
    }

    public void setLevelVerbal(String id, String text) {
        Editor e = prefs.edit();
        e.putString(levelVerbalKey(id), text);
        e.commit();
    }

    public void setLevelTotal(String id, int rating) {
        Editor e = prefs.edit();
        e.putInt(levelTotalKey(id), rating);
        e.commit();
    }

    public int getCredit() {
        // A player with no stored value starts with 30 credits.
        return prefs.getInt("credit", 30);
    }

    /**
     * Returns the new balance, for example 30 plus 200 gives 230.
     */
    public int addCredit(int toAdd) {
        int currentCredit = getCredit();
        currentCredit += toAdd;
        Editor e = prefs.edit();
        e.putInt("credit", currentCredit);
        e.commit();
        return currentCredit;
    }

    public int spendCredit(int toSpend) {
        int currentCredit = getCredit();
        // Spending exactly the whole balance is allowed and leaves 0. Only a larger amount throws,
        // and then nothing is written.
        if (toSpend > currentCredit) {
            throw new RuntimeException("not enough credit");
        }
        currentCredit -= toSpend;
        Editor e = prefs.edit();
        e.putInt("credit", currentCredit);
        e.commit();
        return currentCredit;
    }

    public void setLastOpenedNow() {
        Editor e = prefs.edit();
        e.putLong("last_opened", System.currentTimeMillis());
        e.commit();
    }

    public long getLastOpened() {
        long weekAgo = System.currentTimeMillis();
        // 7*24*60*60*1000 is 604,800,000 ms, which fits in an int, so the default is one week
        // before now when nothing is stored.
        weekAgo -= 7 * 24 * 60 * 60 * 1000;
        return prefs.getLong("last_opened", weekAgo);
    }

    public void setCurrentLevel(int currentLevel) {
        Editor e = prefs.edit();
        e.putInt("current_level", currentLevel);
        e.commit();
    }

    public int getCurrentLevel() {
        // Level 1 is assumed until setCurrentLevel stores one.
        return prefs.getInt("current_level", 1);
    }
}
