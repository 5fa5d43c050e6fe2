package cz.torranix.poznejslovo;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.animation.AlphaAnimation;

class CollapseListener extends com.d.a.c {

    final ImageExpander expander;

    private final View originView;

    CollapseListener(ImageExpander expander, View originView) {
        this.expander = expander;
        this.originView = originView;
    }

    /**
     * Runs from both b and c and leaves the same state either way: previews opaque, thumbnail
     * visible, no animation held.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void onCollapsed() {
        expander.restorable = false;

        // Before API 11, a 1-to-1 AlphaAnimation without fillAfter replaces the earlier fill-after
        // fade and restores full opacity.
        if (Build.VERSION.SDK_INT < 11) {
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

        // Rebinds so the preview listeners match the level as it is now.
        expander.bindPreviews();
    }

    /**
     * Hides the credit and description that ExpandListener showed.
     */
    @Override
    public void a(com.d.a.a_2 animation) {
        super.a(animation);

        expander.copyrightView.setVisibility(View.INVISIBLE);
        expander.descriptionView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void b(final com.d.a.a_2 animation) {
        onCollapsed();
    }

    @Override
    public void c(final com.d.a.a_2 animation) {
        onCollapsed();
    }
}
