package cz.torranix.poznejslovo;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ExpandListener extends AnimatorListenerAdapter {

    final ImageExpander expander;

    private final String copyright;
    private final String description;

    ExpandListener(ImageExpander expander, String copyright, String description) {
        this.expander = expander;
        this.copyright = copyright;
        this.description = description;
    }

    /**
     * Runs on both end and cancel, so the same final state is reached whichever one fires. The
     * description appears only once the current level is solved.
     */
    private void onExpanded() {
        expander.animator = null;

        if (copyright != null) {
            expander.showCopyright(copyright);
        }

        if (expander.activity.getCurrentLevel().isSolved()) {
            expander.showDescription(description);
        }

        expander.restorable = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onExpanded();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        onExpanded();
    }
}
