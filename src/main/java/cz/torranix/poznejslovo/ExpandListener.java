package cz.torranix.poznejslovo;

class ExpandListener extends com.d.a.c {

    final ImageExpander expander;

    private final String copyright;
    private final String description;

    ExpandListener(ImageExpander expander, String copyright, String description) {
        this.expander = expander;
        this.copyright = copyright;
        this.description = description;
    }

    /**
     * Runs from both b and c, so the same final state is reached whichever one fires. The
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
    public void b(com.d.a.a_2 animation) {
        onExpanded();
    }

    @Override
    public void c(com.d.a.a_2 animation) {
        onExpanded();
    }
}
