package cz.torranix.poznejslovo;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class CollapseListener extends AnimatorListenerAdapter {

    final ImageExpander expander;

    private final View originView;

    CollapseListener(ImageExpander expander, View originView) {
        this.expander = expander;
        this.originView = originView;
    }

    /**
     * Runs on both end and cancel and leaves the same state either way: previews opaque, thumbnail
     * visible, no animation held.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void onCollapsed() {
        // Cleared first so restoreImage does nothing while no image is expanded.
        expander.restorable = false;

        // Before Honeycomb views have no setAlpha, so an AlphaAnimation from 1 to 1 replaces the
        // fill-after half-opacity animation left by expansion. The expanded image is also made
        // GONE and unclickable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            AlphaAnimation anim = new AlphaAnimation(1F, 1F);
            anim.setDuration(expander.animDuration);
            expander.previewsContainer.startAnimation(anim);

            expander.expandedImage.setVisibility(View.GONE);
            expander.expandedImage.setClickable(false);
        } else {
            expander.previewsContainer.setAlpha(1F);
        }

        // Hide the zoomed-in view and show the thumbnail again.
        expander.expandedImage.setVisibility(View.INVISIBLE);
        originView.setVisibility(View.VISIBLE);
        expander.animator = null;

        expander.bindPreviews();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);

        expander.copyrightView.setVisibility(View.INVISIBLE);
        expander.descriptionView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        onCollapsed();
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
        onCollapsed();
    }
}
