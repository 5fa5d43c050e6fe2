/*
 * Scrolls its ScrollView back to the top after every layout change of that view. onLayoutChange
 * casts the view it receives, so the listener may only be added to a ScrollView.
 */
package cz.torranix.poznejslovo;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.ScrollView;

/**
 * Keeps the help text scrolled to the top when the layout changes, e.g. once the video view gets
 * its size.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
class ScrollLayoutListener implements View.OnLayoutChangeListener {

    final HelpActivity activity;

    ScrollLayoutListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ((ScrollView) v).fullScroll(View.FOCUS_UP);
    }
}
