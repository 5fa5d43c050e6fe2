package cz.torranix.poznejslovo;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {

    final EvaluationDialog dialog;

    /**
     * Creates a new listener for given dialog.
     *
     * @param dialog dialog to close when corresponding button pressed
     */
    CancelClickListener2(EvaluationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes without reading any control, so nothing entered is kept.
        dialog.dismiss();
    }
}
