/*
 * Tests the notification services and alarms with Robolectric shadows of NotificationManager and
 * AlarmManager: each service is built, started with startCommand and checked to have stopped
 * itself, and posted notifications or scheduled alarms are read back from the shadows. Only Phase
 * 2 asks GameServer for the pack index and finishes after startCommand returns, so runPhase2 polls
 * for its end. Levels are set through AppPreferences to reach the all-rounds-played cases.
 */
package cz.torranix.poznejslovo.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cz.torranix.poznejslovo.AppPreferences;
import cz.torranix.poznejslovo.GameDatabase;
import cz.torranix.poznejslovo.Puzzle;
import cz.torranix.poznejslovo.Tile;

import gameserver.GameServer;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * Clue, new-words check and the alarms that start them.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * A fresh folder per test, deleted afterwards, for the files GameServer serves.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = ctx.getSystemService(NotificationManager.class);
    private final AlarmManager alarms = ctx.getSystemService(AlarmManager.class);

    @Test
    public void clueRevealsLetterSavesItAndNotifies() {
        Service service = Robolectric.buildService(ClueService.class).create().startCommand(0, 1).get();

        Puzzle round = GameDatabase.getInstance().loadRound(1);
        // Reloading round 1 shows the clue's letter was saved: one slot is filled.
        assertEquals(1, round.countPlaced());
        StringBuilder clue = new StringBuilder();
        // Empty slots print as dots, so a three-letter word with its middle E revealed gives the
        // text Pořád nevíte? '.E.'.
        for (Tile t : round.getSlots()) {
            clue.append(t == null ? '.' : t.getLetter());
        }
        Notification n = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Pořád nevíte? '" + clue + "'", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void noClueWhenAllRoundsArePlayed() {
        // A current level equal to the round count means every round is played.
        AppPreferences.getInstance().setCurrentLevel(GameDatabase.getInstance().countRounds());
        Service service = Robolectric.buildService(ClueService.class).create().startCommand(0, 1).get();

        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void phase2NotifiesOnlyForNewPacks() throws Exception {
        File dir = tmp.newFolder();
        File list = new File(dir, "imagepackendpoint/v1/imagepack/index.json");
        list.getParentFile().mkdirs();
        Files.write(list.toPath(), "{\"items\": [{\"key\": {\"id\": \"77\"}}]}".getBytes("UTF-8"));
        GameServer server = GameServer.start(dir);
        System.setProperty("poznejslovo.api.root", server.baseUrl());
        try {
            // Pack 77 is new while it is not active; once it is, the same index gives no
            // notification.
            assertTrue(runPhase2());
            GameDatabase.getInstance().setActivePack(77L);
            assertFalse(runPhase2());
        } finally {
            server.stop();
        }
        // server gone: the error ends the service too
        assertFalse(runPhase2());
        System.clearProperty("poznejslovo.api.root");
    }

    /** Runs Phase 2 until it stops itself; true when it posted a notification. */
    private boolean runPhase2() throws InterruptedException {
        // Clears earlier runs' notifications so the result reflects this run only.
        notifications.cancelAll();
        Service service = Robolectric.buildService(CheckNewWordsAvailablePhase2Service.class)
                .create().startCommand(0, 1).get();
        // Up to 500 idles 20 ms apart, about ten seconds, because the check is still running when
        // startCommand returns; idling delivers what it posts to the main looper.
        for (int i = 0; i < 500 && !shadowOf(service).isStoppedBySelf(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        return !shadowOf(notifications).getAllNotifications().isEmpty();
    }

    @Test
    public void scheduleBroadcastSetsClueAndNewWordsAlarms() {
        AppPreferences.getInstance().setLastOpenedNow();
        ctx.sendBroadcast(new Intent("cz.example.poznejslovo.SCHEDULE_ALARMS").setPackage(ctx.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, ScheduledAlarm> byService = new HashMap<>();
        for (ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
            // Keyed by the target service's class name, so size 2 means alarms for exactly two
            // distinct services.
            byService.put(shadowOf(a.operation).getSavedIntent().getComponent().getClassName(), a);
        }
        assertEquals(2, byService.size());
        // 7 × 86,400,000 ms = 604,800,000 ms.
        long week = 7 * AlarmManager.INTERVAL_DAY;
        ScheduledAlarm clue = byService.get(ClueService.class.getName());
        assertEquals(AlarmManager.RTC_WAKEUP, clue.type);
        // The clue fires one week after the last opening on the wall clock and repeats weekly; the
        // check runs on elapsed time every three days, 259,200,000 ms.
        assertEquals(AppPreferences.getInstance().getLastOpened() + week, clue.triggerAtTime);
        assertEquals(week, clue.interval);
        ScheduledAlarm check = byService.get(CheckNewWordsAvailablePhase1Service.class.getName());
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, check.type);
        assertEquals(3 * AlarmManager.INTERVAL_DAY, check.interval);
    }

    @Test
    public void phase1ArmsPhase2OnlyWhenAllRoundsSeen() {
        Robolectric.buildService(CheckNewWordsAvailablePhase1Service.class).create().startCommand(0, 1);
        // Without the level at the round count, Phase 1 schedules nothing.
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

        AppPreferences.getInstance().setCurrentLevel(GameDatabase.getInstance().countRounds());
        Robolectric.buildService(CheckNewWordsAvailablePhase1Service.class).create().startCommand(0, 1);
        // Once all rounds are seen, the first alarm targets Phase 2.
        ScheduledAlarm a = shadowOf(alarms).getScheduledAlarms().get(0);
        assertEquals(CheckNewWordsAvailablePhase2Service.class.getName(),
                shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
    }
}
