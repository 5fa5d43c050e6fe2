/*
 * Restarts the MediaPlayer whenever playback completes, so the attached sound loops.
 */
package cz.torranix.poznejslovo;

import android.media.MediaPlayer;

class LoopListener implements MediaPlayer.OnCompletionListener {

    final HelpActivity activity;

    LoopListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp != null) {
            mp.start();
        }
    }
}
