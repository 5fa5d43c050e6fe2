/*
 * Checks that the help screen plays its raw video and keeps the still image hidden, and that when
 * setting the video source throws, the screen hides the video view and shows the still image
 * instead. The nested shadow replaces VideoView.setVideoURI only in the test that names it in
 * @Config.
 */
package cz.torranix.poznejslovo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /** A device that cannot play the help video. */
    @Implements(VideoView.class)
    public static class UnplayableVideoView extends ShadowVideoView {
        @Implementation
        @Override
        protected void setVideoURI(Uri uri) {
            // The fallback test passes only if the activity handles this exception from
            // setVideoURI and goes on.
            throw new IllegalStateException("no video decoder");
        }
    }

    @Test
    public void helpScreenPlaysTheVideo() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        VideoView video = help.findViewById(R.id.videoView);
        // The expected URI is built from the package name and the numeric raw resource id.
        assertEquals("android.resource://cz.torranix.poznejslovo/" + R.raw.help_mleskani,
                shadowOf(video).getVideoURIString());
        // START shows that playback was started, not only that the source was set.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(View.GONE, help.findViewById(R.id.movingLettersImage).getVisibility());
    }

    @Test
    @Config(shadows = UnplayableVideoView.class)
    public void helpScreenFallsBackToStillImageWhenVideoCannotPlay() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals(View.GONE, help.findViewById(R.id.movingLettersVideo).getVisibility());
        assertEquals(View.VISIBLE, help.findViewById(R.id.movingLettersImage).getVisibility());
    }
}
