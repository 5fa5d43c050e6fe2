/*
 * Runs at process start, before any component. It sets up the shared singletons that the
 * activities read through getInstance, then installs an exception reporter as the default handler.
 */
package cz.torranix.poznejslovo;

import android.app.Application;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.ExceptionReporter;

/**
 * Creates the preferences, the database and the sounds before any activity or service runs, and
 * reports uncaught exceptions with their full stack trace.
 */
public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppPreferences.init(this);
        GameDatabase.init(this);
        SoundPlayer.init(this, 0.8f);

        // The previous default handler is given to the reporter, which passes each crash on to it
        // after reporting.
        ExceptionReporter reporter = new ExceptionReporter(EasyTracker.getInstance(this),
                Thread.getDefaultUncaughtExceptionHandler());
        reporter.setExceptionParser(new ErrorTextFormatter());
        Thread.setDefaultUncaughtExceptionHandler(reporter);
    }
}
