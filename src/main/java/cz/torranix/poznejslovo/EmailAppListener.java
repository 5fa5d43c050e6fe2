package cz.torranix.poznejslovo;

import android.view.View;

class EmailAppListener implements View.OnClickListener {

    final AboutAppDialog dialog;

    EmailAppListener(AboutAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only flags the dialog as logged and reports its elapsed text.
        dialog.loggedView = true;
        Analytics.logAboutToEmail(dialog.getContext(), dialog.elapsedText());
    }
}
