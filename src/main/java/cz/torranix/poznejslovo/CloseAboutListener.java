/*
 * Dismisses the about dialog it was given when its view is clicked.
 */
package cz.torranix.poznejslovo;

import android.view.View;

class CloseAboutListener implements View.OnClickListener {

    final AboutAppDialog dialog;

    CloseAboutListener(AboutAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
