/*
 * Animates a view's layout width and height from its measured size to that size times a ratio. A
 * ResizeLayoutListener captures the size on the view's first layout change. Until then, each frame
 * only asks for a layout pass.
 */
package cz.torranix.poznejslovo;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import cz.privetix.util.DebugLogger;

@SuppressLint("NewApi")
public class ResizeAnimation extends Animation {

	private View view;
	/**
	 * These fields are package-private so the layout listener can fill them in and set
	 * initialized.
	 */
	float startWidth;
	float startHeight;
	float targetWidth;
	float targetHeight;
	boolean initialized = false;
    final static DebugLogger log = new DebugLogger(ResizeAnimation.class.getSimpleName(), false);

    public ResizeAnimation(final View v, final float scaleRatio) {
        log.debug("constructor");
		view = v;
        log.debug("view visible:" + (v.getVisibility() == View.VISIBLE));
        // sizes are known only after the view has been laid out
        v.addOnLayoutChangeListener(new ResizeLayoutListener(this, scaleRatio));
	}

    @Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (initialized == true) {
            // This is a linear step: a height going from 100 to 150 is 125 at time 0.5, and the
            // casts below drop any fraction.
            float newHeight = startHeight + (targetHeight - startHeight) * interpolatedTime;
            float newWidth = startWidth + (targetWidth - startWidth) * interpolatedTime;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = (int) newHeight;
            lp.width = (int) newWidth;
            view.requestLayout();
        } else {
            log.debug("Not yet initialized");
            view.requestLayout();
        }
	}
}
