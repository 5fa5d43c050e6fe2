/*
 * Handles the about dialog's rate button: it marks the dialog as logged, reports the to-market
 * event with the elapsed time, then opens this package's store link built by buildReferrerUrl.
 */
package cz.torranix.poznejslovo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppListener implements View.OnClickListener {

    final AboutAppDialog dialog;

    RateAppListener(AboutAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.loggedView = true;
        Analytics.logAboutToMarket(dialog.getContext(), dialog.elapsedText());
        String url = Utils.buildReferrerUrl(dialog.getContext().getPackageName(), null, null);
        Intent goMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NO_HISTORY keeps the opened screen off the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in its own new task.
        goMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        dialog.getContext().startActivity(goMarket);
    }
}
