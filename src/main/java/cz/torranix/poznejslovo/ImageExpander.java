/*
 * Zooms one of four preview thumbnails up into a shared ImageView covering the image area, and
 * back again. bindPreviews attaches a PreviewClickListener to each preview from the current
 * level's first four pictures. A click calls expandImage, which loads the image, animates
 * translation and scale from the thumbnail's rectangle to the area, and saves that origin. A tap
 * on the expanded image, or restoreImage, then runs collapseImage in reverse. ExpandListener and
 * CollapseListener finish each animation by updating the package-private fields animator and
 * restorable and the caption views.
 */
package cz.torranix.poznejslovo;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import cz.privetix.util.DebugLogger;

import java.io.IOException;
import java.util.List;

public class ImageExpander {

    private static final DebugLogger log = new DebugLogger(ImageExpander.class.getSimpleName(), false);

    final MainActivity activity;

    private final ActivityHolder activityHolder;

    private final View preview1;
    private final View preview2;
    private final View preview3;
    private final View preview4;

    final ImageView expandedImage;
    private final View imageArea;
    final View previewsContainer;

    /**
     * Platform short animation time in milliseconds, used for expand, collapse and the
     * pre-Honeycomb opacity reset.
     */
    final int animDuration;

    /**
     * Set true by ExpandListener when an expansion ends or is cancelled, and false by
     * CollapseListener when a collapse does; restoreImage collapses only while it is true.
     */
    boolean restorable = false;
    /**
     * These three fields hold the thumbnail, the widened start rectangle in image-area coordinates
     * and the start scale of the last expansion; collapse animates back to them.
     */
    View originView;
    Rect originRect;
    float originScale;

    /**
     * The running expand or collapse animation, or null once its listener has seen it finish. Each
     * new animation cancels this one first, so its listener's cleanup runs before the new state is
     * set.
     */
    Animator animator;

    final TextView copyrightView;
    final TextView descriptionView;

    public ImageExpander(MainActivity activity) {
        this.activity = activity;
        this.activityHolder = new ActivityHolder(activity);

        preview1 = activity.findViewById(R.id.img_1_preview);
        preview2 = activity.findViewById(R.id.img_2_preview);
        preview3 = activity.findViewById(R.id.img_3_preview);
        preview4 = activity.findViewById(R.id.img_4_preview);

        expandedImage = (ImageView) activity.findViewById(R.id.image_expanded);

        imageArea = activity.findViewById(R.id.imageArea);
        previewsContainer = activity.findViewById(R.id.imagePreviews);

        animDuration = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);

        copyrightView = (TextView) activity.findViewById(R.id.image_expanded_copyright);
        descriptionView = (TextView) activity.findViewById(R.id.image_expanded_description);
    }

    private View.OnClickListener createPreviewClickListener(final View view, final String imageName, final String author, final String authorSite, final String description) {
        return new PreviewClickListener(this, author, authorSite, view, imageName, description);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    final void expandImage(final View view, final String imageName, final String copyright, final String description) {
        if (animator != null) {
            animator.cancel();
        }

        // A load failure is only logged; the animation still runs with whatever the view already
        // shows.
        try {
            Utils.loadImage(imageName, activity.getImagePack(), expandedImage, true);
        } catch (IOException e) {
            log.error("Error loading image", e);
        }

        Rect startBounds = new Rect();
        Rect finalBounds = new Rect();
        Point globalOffset = new Point();

        // The start bounds are the global visible rectangle of the thumbnail,
        // and the final bounds are the global visible rectangle of the container
        // view. Also set the container view's offset as the origin for the
        // bounds, since that's the origin for the positioning animation
        // properties (X, Y).
        view.getGlobalVisibleRect(startBounds);
        imageArea.getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        float startScale;

        // Whichever axis is relatively longer in the area sets the start scale, and the start
        // rectangle grows on its other axis so both rectangles share the area's proportion.
        float finalProportion = (float) finalBounds.width() / finalBounds.height();
        float startProportion = (float) startBounds.width() / startBounds.height();

        // Example: a 200x100 thumbnail and a 600x600 area give proportions 1 and 2, so the else
        // branch runs. There startScale = 200/600 ≈ 0.333 and heightDiff = (600*0.333 - 100)/2 =
        // 50, so the start rectangle grows from 100 to 200 high.
        if (finalProportion > startProportion) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float widthDiff = (finalBounds.width() * startScale - startBounds.width()) / 2f;

            // Compound assignment casts the float back to int, truncating the widening.
            startBounds.left -= widthDiff;
            startBounds.right += widthDiff;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float heightDiff = (finalBounds.height() * startScale - startBounds.height()) / 2f;

            startBounds.top -= heightDiff;
            startBounds.bottom += heightDiff;
        }

        // fade previews
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            AlphaAnimation anim = new AlphaAnimation(1F, 0.5F);
            anim.setDuration(100);
            anim.setFillAfter(true);
            previewsContainer.startAnimation(anim);
        } else {
            previewsContainer.setAlpha(0.5F);
        }

        expandedImage.setVisibility(View.VISIBLE);

        // Set the pivot point for SCALE_X and SCALE_Y transformations
        // to the top-left corner of the zoomed-in view (the default
        // is the center of the view).
        ViewHelper.setPivotX(expandedImage, 0f);
        ViewHelper.setPivotY(expandedImage, 0f);

        // Construct and run the parallel animation of the four translation and
        // scale properties (X, Y, SCALE_X, and SCALE_Y).
        AnimatorSet set = new AnimatorSet();
        // With the pivot at the top-left, starting at the widened rectangle's corner and
        // startScale makes the view first cover the thumbnail. It then ends at scale 1 filling the
        // area.
        set
                .play(ObjectAnimator.ofFloat(expandedImage, "translationX", startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(expandedImage, "translationY", startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(expandedImage, "scaleX", startScale, 1f))
                .with(ObjectAnimator.ofFloat(expandedImage, "scaleY", startScale, 1f));
        set.setDuration(animDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new ExpandListener(this, copyright, description));
        set.start();

        // Keeps the set so the next expand or collapse can call cancel on it first.
        animator = set;

        // Saved after the widening, so collapse returns to the same rectangle and scale;
        // saveOrigin also makes a tap on the expanded image collapse it.
        saveOrigin(view, startBounds, startScale);
    }

    final void showCopyright(String copyright) {
        copyrightView.setText(copyright);
        copyrightView.setVisibility(View.VISIBLE);
    }

    private void saveOrigin(View view, Rect rect, float scale) {
        this.originView = view;
        this.originRect = rect;
        this.originScale = scale;

        expandedImage.setOnClickListener(createCloseListener());
    }

    final void showDescription(String description) {
        descriptionView.setText(description);
        descriptionView.setVisibility(View.VISIBLE);
    }

    /**
     * Needs at least four pictures in the current level, since get throws
     * IndexOutOfBoundsException otherwise. CollapseListener calls this again after each collapse.
     */
    final void bindPreviews() {
        List<Picture> entries = activity.getCurrentLevel().getEntries();

        Picture entry1 = entries.get(0);
        preview1.setOnClickListener(createPreviewClickListener(preview1, entry1.getResName(), entry1.getAuthorName(), entry1.getAuthorSite(), entry1.getDescription()));

        Picture entry2 = entries.get(1);
        preview2.setOnClickListener(createPreviewClickListener(preview2, entry2.getResName(), entry2.getAuthorName(), entry2.getAuthorSite(), entry2.getDescription()));

        Picture entry3 = entries.get(2);
        preview3.setOnClickListener(createPreviewClickListener(preview3, entry3.getResName(), entry3.getAuthorName(), entry3.getAuthorSite(), entry3.getDescription()));

        Picture entry4 = entries.get(3);
        preview4.setOnClickListener(createPreviewClickListener(preview4, entry4.getResName(), entry4.getAuthorName(), entry4.getAuthorSite(), entry4.getDescription()));
    }

    private View.OnClickListener createCloseListener() {
        return new CollapseClickListener(this);
    }

    public void refresh() {
        bindPreviews();
    }

    public void collapseImage(final View view, final Rect rect, final float scale) {
        if (animator != null) {
            animator.cancel();
        }

        if (activity.isSoundEnabled()) {
            SoundPlayer.getInstance().play(SoundPlayer.zoomSound, 0.2f);
        }

        // Animate the four positioning/sizing properties in parallel,
        // back to their original values.
        AnimatorSet set = new AnimatorSet();
        // Single-value ofFloat animates from the property's current value, so a collapse started
        // mid-expansion begins where the cancelled animation left the image.
        set.play(ObjectAnimator.ofFloat(expandedImage, "translationX", rect.left))
                .with(ObjectAnimator.ofFloat(expandedImage, "translationY", rect.top))
                .with(ObjectAnimator.ofFloat(expandedImage, "scaleX", scale))
                .with(ObjectAnimator.ofFloat(expandedImage, "scaleY", scale));
        set.setDuration(animDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new CollapseListener(this, view));
        set.start();

        animator = set;
    }

    /**
     * Collapses to the saved origin only after an expansion has finished and before it has been
     * collapsed; otherwise does nothing.
     */
    public void restoreImage() {
        if (restorable) {
            collapseImage(originView, originRect, originScale);
        }
    }

}
