package cz.torranix.poznejslovo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class EmailAppListener implements View.OnClickListener {

    final AboutAppDialog dialog;

    EmailAppListener(AboutAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Flags the dialog as logged, reports its elapsed text and offers the mail apps addressed to
        // the authors; the system's chooser tells the player when there is none.
        dialog.loggedView = true;
        Analytics.logAboutToEmail(dialog.getContext(), dialog.elapsedText());
        String address = dialog.getContext().getString(R.string.about_email_address);
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        dialog.getContext().startActivity(Intent.createChooser(email, dialog.getContext().getString(R.string.about_email)));
    }
}
