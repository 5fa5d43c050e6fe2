/*
 * On boot, or on the app's own schedule action, this receiver registers two inexact repeating
 * wakeup alarms that start services. The first is a weekly clue alarm anchored to the stored
 * last-opened time. The second is a new-words check that first fires about a day from now and then
 * every three days. Broadcasts with any other action are ignored.
 */
package cz.torranix.poznejslovo.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.format.DateUtils;

import cz.privetix.util.DebugLogger;
import cz.torranix.poznejslovo.AppPreferences;

public class ScheduleAlarmsReceiver extends BroadcastReceiver {

    private static final DebugLogger log = new DebugLogger(
            ScheduleAlarmsReceiver.class.getSimpleName(), false);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)
                || intent.getAction().equals("cz.example.poznejslovo.SCHEDULE_ALARMS")) {
            log.debug("action: " + intent.getAction());
            scheduleClueAlarm(context);
            scheduleNewWordsCheck(context);
        }
    }

    private void scheduleNewWordsCheck(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, CheckNewWordsAvailablePhase1Service.class);
        // Request code 0 with no flags matches any earlier PendingIntent for this service, so
        // receiving the broadcast again replaces the alarm instead of stacking a duplicate.
        PendingIntent alarmIntent = PendingIntent.getService(context, 0, intent, 0);

        final long oneDay = AlarmManager.INTERVAL_DAY;
        final long startTime = SystemClock.elapsedRealtime() + oneDay; // offset
        // Because the alarm is inexact, the system may shift each firing to batch it with other
        // alarms.
        final long interval = 3 * oneDay;

        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                startTime, interval, alarmIntent);
    }

    private void scheduleClueAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, ClueService.class);
        PendingIntent alarmIntent = PendingIntent.getService(context, 0, intent, 0);

        final long lastOpened = AppPreferences.getInstance().getLastOpened();
        final long oneWeek = DateUtils.WEEK_IN_MILLIS;
        // This is wall-clock time; if last opened plus one week is already past (say the app was
        // last opened ten days ago), the alarm fires promptly and then repeats weekly.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                lastOpened + oneWeek, oneWeek, alarmIntent);
    }
}
