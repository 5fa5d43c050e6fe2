/*
 * Exercises the launch screen with its expansion file already in place: the menu buttons are shown
 * and start their screens, the sound button flips both the icon and the stored preference, the
 * about dialog starts rating and mail intents and then closes, and sharing without the app gives a
 * toast. Setup writes a file of the exact expected length before building the activity, so no
 * download dialog gets in the way. Started activities are read from the shadow application's
 * queue, one intent per click.
 */
package cz.torranix.poznejslovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.Helpers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class InitialActivityTest {

    private Application app;
    private InitialActivity activity;

    @Before
    public void startWithExpansionInPlace() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The expansion file of the exact size is there, so no download starts.
        File obb = new File(Helpers.generateSaveFileName(app, "main.10912.cz.torranix.poznejslovo.obb"));
        obb.getParentFile().mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(obb, "rw")) {
            file.setLength(14391077);
        }
        // The file must exist before setup, because the activity checks it while it is created.
        activity = Robolectric.buildActivity(InitialActivity.class).setup().get();
    }

    private String clickAndGetStarted(int buttonId) {
        activity.findViewById(buttonId).performClick();
        // getNextStartedActivity takes the oldest intent off the queue, so each click must start
        // exactly one activity; if none started it returns null and this line throws.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launchScreenShowsMenuButtonsThatOpenTheirScreens() {
        for (int id : new int[] {R.id.title, R.id.play_button, R.id.help_button, R.id.about_app_button,
                R.id.other_games, R.id.sound_button, R.id.fb_share_button}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals(MainActivity.class.getName(), clickAndGetStarted(R.id.play_button));
        assertEquals(HelpActivity.class.getName(), clickAndGetStarted(R.id.help_button));
        // This screen is compared by its class name as a string.
        assertEquals("cz.privetix.otherapps.OtherGamesActivity", clickAndGetStarted(R.id.other_games));
    }

    @Test
    public void soundButtonFlipsIconAndStoredPreferenceBothWays() {
        ImageButton sound = activity.findViewById(R.id.sound_button);
        sound.performClick();
        // The default passed is the opposite of the expected value, so a missing key fails the
        // assertion instead of passing.
        assertFalse(app.getSharedPreferences("PoznejSlovo.conf", 0).getBoolean("sound", true));
        // getCreatedFromResId tells which drawable resource the icon was loaded from.
        assertEquals(R.drawable.sound_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        assertTrue(app.getSharedPreferences("PoznejSlovo.conf", 0).getBoolean("sound", false));
        assertEquals(R.drawable.sound_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aboutDialogShowsVersionRatesWritesAndCloses() {
        activity.findViewById(R.id.about_app_button).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("Verze 1.9.12", ((TextView) about.findViewById(R.id.about_version)).getText().toString());

        about.findViewById(R.id.about_rate).performClick();
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        String url = rate.getDataString();
        // The URL is passed as the failure message; the referrer's "=" appears as %3D, so the
        // referrer value is encoded inside the query.
        assertTrue(url, url.startsWith("https://play.google.com/store/apps/details?id=cz.torranix.poznejslovo&referrer="));
        assertTrue(url, url.contains("utm_source%3Dcz.torranix.poznejslovo"));

        about.findViewById(R.id.about_email).performClick();
        // the system's chooser offers the mail apps, or tells that there is none
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real mail intent in EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:" + app.getString(R.string.about_email_address), email.getDataString());

        assertTrue(about.isShowing());
        about.findViewById(R.id.about_close).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void shareWithoutFacebookAppShowsNotAvailable() {
        activity.findViewById(R.id.fb_share_button).performClick();
        assertEquals(app.getString(R.string.init_act_toast_fb_not_available), ShadowToast.getTextOfLatestToast());
        // No activity was started, because the share app is not installed in the sandbox.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
