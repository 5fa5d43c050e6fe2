/*
 * One Robolectric test of TestActivity's log button: a GameServer serves an index with pack 777
 * and its description, AsyncTasks run inline and the main looper is idled after the click, so
 * infoText already holds the listing when it is read.
 */
package cz.torranix.poznejslovo.data;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cz.torranix.poznejslovo.R;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void listButtonShowsThePackInTheInfoText() throws Exception {
        File folder = Files.createTempDirectory("gameserver").toFile();
        File list = new File(folder, "imagepackendpoint/v1/imagepack/index.json");
        list.getParentFile().mkdirs();
        Files.write(list.toPath(), "{\"items\": [{\"key\": {\"id\": \"777\"}, \"description\": \"Zvířata\"}]}".getBytes(StandardCharsets.UTF_8));
        GameServer server = GameServer.start(folder);
        System.setProperty("poznejslovo.api.root", server.baseUrl());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The finally block stops the server and clears the property even when the activity or the
        // assertion fails.
        try {
            TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
            activity.findViewById(R.id.logButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            String info = activity.infoText.getText().toString();
            // The info text is the failure message, so a failed run shows what was listed.
            assertTrue(info, info.contains("777") && info.contains("Zvířata"));
        } finally {
            server.stop();
            System.clearProperty("poznejslovo.api.root");
        }
    }
}
