/*
 * Sends one analytics event per store redirection, with category other_games, action redirection
 * and the package id as label. In dev mode the category becomes DEV:other_games, so dev-mode taps
 * are reported under their own category.
 */
package cz.privetix.otherapps;

import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public class RedirectTracker {
    public static void trackRedirection(Context context, String gameId, boolean devMode) {
        EasyTracker googleAnalytics = EasyTracker.getInstance(context);

        String category = "other_games";
        String action = "redirection";
        String label = gameId;
        if (devMode)
            category = "DEV:" + category;
        // Tracking
        MapBuilder hitBuilder = MapBuilder.createEvent(category, action, label,
                null);

        // The event is sent with a null value and goes through the shared tracker instance for the
        // context.
        googleAnalytics.send(hitBuilder.build());
    }
}
