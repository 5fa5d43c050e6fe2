/*
 * Boots InitialActivity under Robolectric with native graphics and reports what it shows, without
 * asserting anything. It starts a local GameServer and points the API, image-pack and other-apps
 * URL properties at it. It creates the main expansion file where the expansion helpers look for it
 * and registers the Play services package before launching. It then prints the visible texts
 * through a depth-first walk of the view tree and saves the drawn decor view as a PNG. The server
 * is stopped even if a step throws.
 */
package cz.torranix.poznejslovo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.Helpers;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;

/**
 * Starts the app's launch screen here: the stand-in game server, the expansion file in place (as
 * Google Play would deliver it), then prints the screen's texts and saves it as
 * target/launch-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        GameServer server = GameServer.start(Files.createTempDirectory("gameserver").toFile());
        System.setProperty("poznejslovo.api.root", server.baseUrl());
        // The image-pack URL ends in id=, so a pack id appended to it forms the full request.
        System.setProperty("poznejslovo.imagepack.url", server.baseUrl() + "imagePack?id=");
        System.setProperty("otherapps.feed.url", server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The name follows the main.<version code>.<package>.obb pattern, and Helpers turns it
            // into the path where the app expects the downloaded expansion file.
            File obb = new File(Helpers.generateSaveFileName(app, "main.10912.cz.torranix.poznejslovo.obb"));
            obb.getParentFile().mkdirs();
            try (RandomAccessFile file = new RandomAccessFile(obb, "rw")) {
                // setLength gives the file a length of 14391077 bytes without writing any content.
                file.setLength(14391077);
            }
            // A phone with Google Play services
            PackageInfo playServices = new PackageInfo();
            playServices.packageName = "com.google.android.gms";
            // Registering this package makes package lookups for com.google.android.gms succeed,
            // as on a phone that has Play services.
            shadowOf(app.getPackageManager()).installPackage(playServices);

            InitialActivity activity = Robolectric.buildActivity(InitialActivity.class).setup().get();
            // Runs the main-thread work queued during startup, so the screen is settled before it
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            View decor = activity.getWindow().getDecorView();
            System.out.println("Launch screen (game server at " + server.baseUrl() + "):");
            printTexts(decor);

            // createBitmap needs a positive size, which the decor view has once setup has laid it
            // out. NATIVE graphics mode makes draw render real pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/launch-screen.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Hidden views are skipped with their whole subtree. A TextView with non-empty text prints as
     * [text]; any other view, or an empty TextView, prints its content description in parentheses
     * if it has one. For example, an image with description "logo" prints "  (logo)". Children
     * follow in child order.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        } else if (view.getContentDescription() != null) {
            System.out.println("  (" + view.getContentDescription() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
