/*
 * Run by the weekly alarm, this service gives a hint for the round at the current level. It does
 * nothing when the level equals the round count. It also does nothing when the puzzle is solved or
 * only one tile is missing. Otherwise it reveals a random letter, saves the puzzle, and posts a
 * notification showing the word pattern with dots for empty slots. It then records the current
 * time as the last-opened time. The service stops itself after every start.
 */
package cz.torranix.poznejslovo.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import cz.privetix.util.DebugLogger;
import cz.torranix.poznejslovo.AppPreferences;
import cz.torranix.poznejslovo.GameDatabase;
import cz.torranix.poznejslovo.MainActivity;
import cz.torranix.poznejslovo.Puzzle;
import cz.torranix.poznejslovo.R;
import cz.torranix.poznejslovo.Tile;

public class ClueService extends Service {

    private static final DebugLogger log = new DebugLogger(ClueService.class.getSimpleName(), false);

    @Override
    public void onCreate() {
        super.onCreate();
        log.debug("creating");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        log.debug("starting");

        int currentRoundId = AppPreferences.getInstance().getCurrentLevel();
        // When the level equals the number of rounds, no round is loaded and no clue is given.
        if (currentRoundId != GameDatabase.getInstance().countRounds()) {
            Puzzle puzzle = GameDatabase.getInstance().loadRound(currentRoundId);
            // For a 5-letter word a clue is given only while at most 3 tiles are placed, so after
            // the reveal at most 4 are filled and the clue never completes the word.
            if (!puzzle.isSolved() && (puzzle.countPlaced() < puzzle.getWord().length() - 1)) {
                showClue(puzzle);
                // ScheduleAlarmsReceiver reads this timestamp as the base time the next time it
                // schedules the clue alarm.
                AppPreferences.getInstance().setLastOpenedNow();
            }
        }

        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void showClue(Puzzle puzzle) {
        // The letter is revealed first so that the joined string shows it, and the round is saved
        // afterwards so that the revealed letter persists.
        puzzle.revealRandomLetter();
        String clue = joinClue(puzzle.getSlots());
        GameDatabase.getInstance().updateRound(puzzle);
        clue = "Pořád nevíte? '" + clue + "'";
        showNotification(clue);
    }

    /**
     * Empty slots become dots; for example, slots K, empty, empty, A give "K..A".
     */
    private String joinClue(Tile[] slots) {
        StringBuilder sb = new StringBuilder();
        for (Tile s : slots) {
            if (s == null) {
                sb.append('.');
            } else {
                sb.append(s.getLetter());
            }
        }
        return sb.toString();
    }

    private void showNotification(String text) {
        final Context ctx = getApplicationContext();
        final String ticker = ctx.getString(R.string.app_name);
        final String notificationTitle = text;
        final String notificationText = text;

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher).setTicker(ticker)
                .setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setAutoCancel(true);

        Intent resultIntent = new Intent(this, MainActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);

        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);

        NotificationManager manager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        // This uses id 1, the same id as the phase-2 service's notification, so each replaces the
        // other.
        manager.notify(1, mBuilder.build());
    }
}
