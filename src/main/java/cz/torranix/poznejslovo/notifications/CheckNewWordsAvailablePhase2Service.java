/*
 * Started by the alarm from phase 1, this service runs NewImagePacksTask with a NewWordsCallback
 * that points back at it. The callback calls showNotification only when new image packs arrive,
 * and it stops the service in every outcome. The notification opens MainActivity on top of its
 * declared parent stack and disappears when tapped.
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
import cz.torranix.poznejslovo.MainActivity;
import cz.torranix.poznejslovo.R;
import cz.torranix.poznejslovo.data.NewImagePacksTask;

public class CheckNewWordsAvailablePhase2Service extends Service {

    /**
     * This is package-private so that NewWordsCallback can log through it.
     */
    static final DebugLogger log = new DebugLogger(
            CheckNewWordsAvailablePhase2Service.class.getSimpleName(), false);

    @Override
    public void onCreate() {
        super.onCreate();
        log.debug("creating");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        log.debug("starting");
        // The service does not stop itself here. It stays alive while the asynchronous task runs,
        // and the callback stops it.
        new NewImagePacksTask(new NewWordsCallback(this)).execute();
        return START_NOT_STICKY;
    }

    /**
     * This is package-private because NewWordsCallback calls it.
     */
    final void showNotification() {
        final Context ctx = getApplicationContext();
        final String ticker = ctx.getString(R.string.app_name);
        final String notificationTitle = "Nová slova k dispozici!";
        final String notificationText = "Nová slova k dispozici!";

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher).setTicker(ticker)
                .setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setAutoCancel(true);

        Intent resultIntent = new Intent(this, MainActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Adding the parent stack means Back from the opened MainActivity follows the manifest's
        // parent chain instead of leaving the app.
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);

        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);

        NotificationManager manager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        // ClueService uses the same id 1, so a new-words notification replaces any clue
        // notification that is showing, and the reverse.
        manager.notify(1, mBuilder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
