/*
 * When started, this service compares the number of stored rounds with the current level, and when
 * they match it sets a one-shot wakeup alarm. The alarm starts CheckNewWordsAvailablePhase2Service
 * after a random delay of less than one day. The service stops itself after every start, whether
 * or not an alarm was set, and START_NOT_STICKY keeps the system from restarting it if it is
 * killed.
 */
package cz.torranix.poznejslovo.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.format.DateUtils;

import cz.privetix.util.DebugLogger;
import cz.torranix.poznejslovo.AppPreferences;
import cz.torranix.poznejslovo.GameDatabase;

import java.util.Random;

/**
 * Once all rounds have been played, schedules the check for new words
 * at a random time within the next day.
 */
public class CheckNewWordsAvailablePhase1Service extends Service {

    private static final DebugLogger log = new DebugLogger(
            CheckNewWordsAvailablePhase1Service.class.getSimpleName(), false);

    @Override
    public void onCreate() {
        super.onCreate();
        log.debug("creating");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        log.debug("starting");
        if (allWordsSeen()) {
            scheduleAlarm();
        }
        // The check above runs synchronously, so stopping here is safe.
        stopSelf();
        return START_NOT_STICKY;
    }

    private void scheduleAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        Intent serviceIntent = new Intent(this, CheckNewWordsAvailablePhase2Service.class);
        // Request code 0 with no flags returns the same PendingIntent for an equal intent, so
        // set() replaces any phase-2 alarm still pending instead of adding a second one.
        PendingIntent alarmIntent = PendingIntent.getService(this, 0, serviceIntent, 0);

        final long oneDayInMillis = DateUtils.DAY_IN_MILLIS;
        // The remainder lies strictly between minus and plus one day, so abs gives a delay in [0,
        // one day); for example, a remainder of minus five hours becomes a five-hour delay.
        long randomizedOffset = Math.abs(new Random().nextLong() % oneDayInMillis);
        long startTime = SystemClock.elapsedRealtime() + randomizedOffset;

        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, startTime, alarmIntent);
    }

    private boolean allWordsSeen() {
        GameDatabase database = GameDatabase.getInstance();
        int wordsCount = database.countRounds();
        int currentLevel = AppPreferences.getInstance().getCurrentLevel();
        // With 20 stored rounds, this is true only when the level is exactly 20.
        return wordsCount == currentLevel;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
