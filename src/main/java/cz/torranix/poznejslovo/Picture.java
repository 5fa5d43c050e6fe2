/*
 * Immutable holder for one picture's data. The constructor stores its four values as given and the
 * getters return them unchanged, so a null description or credit reaches callers as null.
 */
package cz.torranix.poznejslovo;

/**
 * One picture of a round: its file name in the picture source, a description and the author's
 * credit (name and site). Description and credit may be null.
 */
public class Picture {

    /**
     * The name looked up in the round's picture source.
     */
    private final String resName;
    private final String description;
    private final String authorName;
    private final String authorSite;

    public Picture(String resName, String description, String authorName, String authorSite) {
        this.resName = resName;
        this.description = description;
        this.authorName = authorName;
        this.authorSite = authorSite;
    }

    public String getResName() {
        return resName;
    }

    public String getDescription() {
        return description;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorSite() {
        return authorSite;
    }
}
