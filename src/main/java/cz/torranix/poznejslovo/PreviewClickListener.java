/*
 * Handles a tap on one preview thumbnail. It plays the zoom sound when sound is on, builds the
 * credit line, hides the thumbnail and asks ImageExpander to expand that image from the
 * thumbnail's position. bindPreviews creates one listener per preview with that picture's resource
 * name, author, site and description.
 */
package cz.torranix.poznejslovo;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {

    final ImageExpander expander;

    private final String author;
    private final String authorSite;
    private final View view;
    private final String imagePath;
    private final String description;

    PreviewClickListener(ImageExpander expander, String author, String authorSite, View view, String imagePath, String description) {
        this.expander = expander;
        this.author = author;
        this.authorSite = authorSite;
        this.view = view;
        this.imagePath = imagePath;
        this.description = description;
    }

    /**
     * Builds a credit line such as "© author - site", or "© author" when there is no site.
     * With no author it returns null and no credit is shown.
     */
    private String formatCredit(String author, String authorSite) {
        if (author == null) {
            return null;
        }

        return authorSite == null
                ? "\u00a9 " + author
                : "\u00a9 " + author + " - " + authorSite;
    }

    @Override
    public void onClick(final View v) {
        if (expander.activity.isSoundEnabled()) {
            SoundPlayer.getInstance().play(SoundPlayer.zoomSound, 0.2f);
        }

        String copyright = formatCredit(author, authorSite);

        // Hidden before expanding so only the growing copy is visible; CollapseListener shows it
        // again after the collapse.
        view.setVisibility(View.INVISIBLE);
        expander.expandImage(view, imagePath, copyright, description);
    }
}
