/*
 * Captures a view's measured size once, on its first layout change, as the start of a
 * ResizeAnimation and the scaled size as its target, then unregisters itself.
 */
package cz.torranix.poznejslovo;

import android.view.View;

class ResizeLayoutListener implements View.OnLayoutChangeListener {

    final ResizeAnimation animation;
    private final float scale;

    ResizeLayoutListener(ResizeAnimation animation, float scale) {
        this.animation = animation;
        this.scale = scale;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (animation.initialized == true)
            return;
        ResizeAnimation.log.debug("button layout changed - initializing");
        animation.startWidth  = view.getMeasuredWidth();
        animation.startHeight = view.getMeasuredHeight();
        // With a scale of 1.5, a width of 200 pixels targets 300.
        animation.targetWidth = animation.startWidth * scale;
        animation.targetHeight = animation.startHeight * scale;
        animation.initialized = true;
        // The initialized guard already skips later calls; removing the listener stops them from
        // arriving at all.
        view.removeOnLayoutChangeListener(this);
    }
}
