/*
 * Sends the game's analytics hits through the EasyTracker instance for the given context. Each
 * event method builds a category, an action, an optional label and an optional numeric value with
 * MapBuilder. Word-related dialog events use "word_" plus the word as the label and carry the
 * current level as the value. The evaluation methods read stored ratings and times from the
 * AppPreferences singleton, so it must be set up before they run. logPurchase sends two hits, a
 * transaction followed by its item.
 */
package cz.torranix.poznejslovo;

import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public class Analytics {

    /**
     * Both sound toggles use the same category and differ only in the action, off here and on in
     * logSoundOn, with no label or value.
     */
    public static void logSoundOff(Context context) {
        EasyTracker t = EasyTracker.getInstance(context);
        t.send(MapBuilder.createEvent("sound turned", "off", null, null).build());
    }

    public static void logEvaluationFinished(Context context, int numLevels, int finishedLevel) {
        EasyTracker t = EasyTracker.getInstance(context);
        String totalLevelsLabel = "total_levels_" + finishedLevel;
        t.send(MapBuilder.createEvent("evaluation", "finished", totalLevelsLabel, Long.valueOf(numLevels)).build());
    }

    /**
     * packId must not be null, because its toString becomes the label; the started, finished,
     * failed and canceled download events share this shape.
     */
    public static void logImageDownloadStarted(Context context, Long packId) {
        EasyTracker t = EasyTracker.getInstance(context);
        t.send(MapBuilder.createEvent("image pack download", "started", packId.toString(), null).build());
    }

    /**
     * The duration text is sent as the label, and the about-dialog events differ only in their
     * action.
     */
    public static void logAboutClosed(Context context, String duration) {
        EasyTracker t = EasyTracker.getInstance(context);
        t.send(MapBuilder.createEvent("dialog About app", "closed", duration, null).build());

    }

    /**
     * Sends a transaction and a single item sharing the order id, in CZK, with zero tax and
     * shipping and quantity 1.
     */
    public static void logPurchase(Context context, String orderId, String itemName, String sku, double price) {
        EasyTracker t = EasyTracker.getInstance(context);
        t.send(MapBuilder.createTransaction(orderId, "Play in-app billing", price, 0d, 0d, "CZK").build());
        t.send(MapBuilder.createItem(orderId, itemName, sku, "Game credits", price, 1L, "CZK").build());
    }

    public static void logCreditPurchaseCanceled(Context context, String word, int currentLevel) {
        EasyTracker t = EasyTracker.getInstance(context);
        t.send(MapBuilder.createEvent("dialog Purchase credit", "canceled", "word_" + word, Long.valueOf(currentLevel)).build());
    }

    public static void logPruneBasketBought(Context context, String word, int tilesToRemove, int currentLevel) {
        EasyTracker t = EasyTracker.getInstance(context);
        // The label joins the word and the tile count, so the word cat with 3 tiles gives
        // "word_cat, 3 letters"; the level goes in the value.
        t.send(MapBuilder.createEvent("dialog Prune basket", "bought", "word_" + word + ", " + tilesToRemove + " letters", Long.valueOf(currentLevel)).build());
    }

    public static void logSoundOn(Context context) {
        EasyTracker t = EasyTracker.getInstance(context);
        t.send(MapBuilder.createEvent("sound turned", "on", null, null).build());
    }

    public static void logImageDownloadFinished(Context context, Long packId) {
        EasyTracker t = EasyTracker.getInstance(context);
        t.send(MapBuilder.createEvent("image pack download", "finished", packId.toString(), null).build());
    }

    public static void logAboutToMarket(Context context, String duration) {
        EasyTracker t = EasyTracker.getInstance(context);
        t.send(MapBuilder.createEvent("dialog About app", "to market", duration, null).build());
    }

    public static void logPruneBasketClosed(Context context, String word, int currentLevel) {
        EasyTracker t = EasyTracker.getInstance(context);
        t.send(MapBuilder.createEvent("dialog Prune basket", "closed", "word_" + word, Long.valueOf(currentLevel)).build());
    }

    public static void logImageDownloadFailed(Context context, Long packId) {
        EasyTracker t = EasyTracker.getInstance(context);
        t.send(MapBuilder.createEvent("image pack download", "failed", packId.toString(), null).build());
    }

    public static void logAboutToEmail(Context context, String duration) {
        EasyTracker t = EasyTracker.getInstance(context);
        t.send(MapBuilder.createEvent("dialog About app", "to email", duration, null).build());
    }

    public static void logRevealClosed(Context context, String word, int currentLevel) {
        EasyTracker t = EasyTracker.getInstance(context);
        t.send(MapBuilder.createEvent("dialog Reveal letter", "closed", "word_" + word, Long.valueOf(currentLevel)).build());

    }

    public static void logImageDownloadCanceled(Context context, Long packId) {
        EasyTracker t = EasyTracker.getInstance(context);
        t.send(MapBuilder.createEvent("image pack download", "canceled", packId.toString(), null).build());
    }

    /**
     * Reads the stored ratings for the level and sends one event per rating that is present. A
     * value of -1 marks a missing total or image rating, and null marks a missing verbal one.
     */
    public static void logLevelEvaluation(Context context, String level) {
        EasyTracker t = EasyTracker.getInstance(context);
        AppPreferences prefs = AppPreferences.getInstance();
        int totalRating = prefs.getLevelTotal(level);
        if (totalRating != -1)
            t.send(MapBuilder.createEvent("evaluation", "level_" + level, "total", Long.valueOf(totalRating)).build());
        // Image ratings are read for indices 1 through 4, each sent under its own img_ label.
        for (int i = 1; i < 5; ++i) {
            int imgRating = prefs.getLevelImg(level, i);
            if (imgRating != -1) {
                t.send(MapBuilder.createEvent("evaluation", "level_" + level, "img_" + i, Long.valueOf(imgRating)).build());
            }
        }
        String verbalRating = prefs.getLevelVerbal(level);
        if (verbalRating != null) {
            // The verbal text goes in the label under a separate verbal_level_ action, with no
            // value.
            t.send(MapBuilder.createEvent("evaluation", "verbal_level_" + level, verbalRating, null).build());
        }
    }

    public static void logRevealBought(Context context, String word, int currentLevel) {
        EasyTracker t = EasyTracker.getInstance(context);
        t.send(MapBuilder.createEvent("dialog Reveal letter", "bought", "word_" + word, Long.valueOf(currentLevel)).build());
    }

    public static void logAboutShare(Context context, String duration) {
        EasyTracker t = EasyTracker.getInstance(context);
        t.send(MapBuilder.createEvent("dialog About app", "share", duration, null).build());
    }

    /**
     * Sends the time stored for the level as the value; unlike the ratings, there is no check for
     * a missing entry.
     */
    public static void logTimeSpent(Context context, String level) {
        AppPreferences preferences = AppPreferences.getInstance();
        long timeSpent = preferences.getTime(level);
        EasyTracker t = EasyTracker.getInstance(context);
        t.send(MapBuilder.createEvent("evaluation", "level_" + level, "time_spent", Long.valueOf(timeSpent)).build());
    }
}
