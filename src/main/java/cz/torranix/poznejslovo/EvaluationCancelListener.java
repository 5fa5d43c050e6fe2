/*
 * Button listener that dismisses the EvaluationDialog it was built with; the field is final, so
 * the same dialog stays bound for the listener's life.
 */
package cz.torranix.poznejslovo;

import android.view.View;

class EvaluationCancelListener implements View.OnClickListener {

    final EvaluationDialog dialog;

    /**
     * Creates a new listener for given dialog.
     *
     * @param dialog dialog to close when corresponding button pressed
     */
    EvaluationCancelListener(EvaluationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes without reading any control, so nothing entered is kept.
        dialog.dismiss();
    }
}
