package cz.privetix.otherapps;

import android.content.Context;

import com.google.b.a.a.au;
import com.google.b.a.a.p;

public class RedirectTracker {
    public static void trackRedirection(Context context, String gameId, boolean devMode) {
        p googleAnalytics = p.a(context);

        String category = "other_games";
        String action = "redirection";
        String label = gameId;
        // Dev-mode clicks get a "DEV:" category prefix so they are counted apart from real
        // redirections.
        if (devMode)
            category = "DEV:" + category;
        // Tracking
        au hitBuilder = au.a(category, action, label,
                null);

        googleAnalytics.a(hitBuilder.a());
    }
}
