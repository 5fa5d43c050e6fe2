/*
 * When the about dialog is dismissed, reports how long it was open to analytics, unless the
 * dialog's loggedView flag is already set.
 */
package cz.torranix.poznejslovo;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
	final AboutAppDialog dialog;

	DialogDismissListener(AboutAppDialog aboutAppDialog) {
		dialog = aboutAppDialog;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		if (!dialog.loggedView) {
			Analytics.logAboutClosed(dialog.getContext(), dialog.elapsedText());
		}
	}
}
