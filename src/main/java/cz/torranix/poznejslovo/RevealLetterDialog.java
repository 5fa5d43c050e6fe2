/*
 * Builds the reveal-letter dialog, which shows a fixed price of 30 credits and wires its reveal,
 * cancel and dismiss listeners; those listeners reach the game through the activity field.
 */
package cz.torranix.poznejslovo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class RevealLetterDialog extends TimedDialog {

    final MainActivity activity;

    public RevealLetterDialog(final MainActivity activity) {
		super(activity, R.layout.reveal_letter_dialog);
        this.activity = activity;

        ((TextView) findViewById(R.id.revealLetterPrize)).setText(String.valueOf(30));
		setupRevealButton();
		setupCancelButton();
        setOnDismissListener(new RevealDismissListener(this));
	}

	private void setupCancelButton() {
		findViewById(R.id.btnCancel).setOnClickListener(new RevealCancelListener(this));
	}

	private void setupRevealButton() {
		Button reveal = (Button) findViewById(R.id.btnReveal);
        int currentCredit = AppPreferences.getInstance().getCredit();
        // Credit is checked only once, when the dialog is built: with 25 credits the button is
        // disabled, and the hint shows 25 next to a buy-credit button.
        if (currentCredit >= 30) {
            reveal.setEnabled(true);
            findViewById(R.id.buyCreditHint).setVisibility(View.GONE);
        } else {
            reveal.setEnabled(false);
            ((TextView) findViewById(R.id.buyCreditCredit)).setText(String.valueOf(currentCredit));
            findViewById(R.id.buyCreditHint).setVisibility(View.VISIBLE);
            findViewById(R.id.buyCreditButton).setOnClickListener(new RevealBuyCreditListener(this));
        }
        // The confirm listener is attached whether or not the button is enabled.
        reveal.setOnClickListener(new RevealConfirmListener(this));
	}
}
