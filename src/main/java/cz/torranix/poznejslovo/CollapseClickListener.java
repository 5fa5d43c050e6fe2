/*
 * Collapses the expanded image back to its thumbnail when tapped, using the origin view, rectangle
 * and scale the expander saved during expansion.
 */
package cz.torranix.poznejslovo;

import android.view.View;

class CollapseClickListener implements View.OnClickListener {

    final ImageExpander expander;

    CollapseClickListener(ImageExpander expander) {
        this.expander = expander;
    }

    @Override
    public void onClick(View v) {
        expander.collapseImage(expander.originView, expander.originRect, expander.originScale);
    }

}
