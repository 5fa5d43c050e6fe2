/*
 * Fills the dialog that TimedDialog builds from the about layout. The version text goes into its
 * view, and the rate, email and close buttons and the dismiss listener each get this dialog to act
 * on.
 */
package cz.torranix.poznejslovo;

import android.widget.TextView;

/**
 * Shows the app version with buttons to rate the app, write to the authors and close.
 */
public class AboutAppDialog extends TimedDialog {

    public AboutAppDialog(InitialActivity activity, String versionText) {
        super(activity, R.layout.about_app_dialog);
        ((TextView) findViewById(R.id.about_version)).setText(versionText);
        findViewById(R.id.about_rate).setOnClickListener(new RateAppListener(this));
        findViewById(R.id.about_email).setOnClickListener(new EmailAppListener(this));
        findViewById(R.id.about_close).setOnClickListener(new CloseAboutListener(this));
        setOnDismissListener(new DialogDismissListener(this));
    }
}
