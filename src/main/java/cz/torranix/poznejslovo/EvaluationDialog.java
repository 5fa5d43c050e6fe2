/*
 * Lets the user rate a level, identified by a key: four image ratings and one total rating, each
 * on a five-step radio scale, plus a free-text verbal evaluation. The constructor first reads any
 * stored values for the key from AppPreferences and checks the matching radio buttons or fills the
 * text field. It then binds Save to SaveClickListener, which writes the choices back under the
 * same key, and Cancel to EvaluationCancelListener. Every restore step reads the key, so it has to
 * be assigned before any of them run.
 */
package cz.torranix.poznejslovo;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import cz.privetix.util.DebugLogger;

/**
 * Dialog allowing user to evaluate a level difficulty.
 *
 */
public class EvaluationDialog extends TimedDialog {

    /**
     * Shared logger; SaveClickListener also writes each saved image rating through it.
     */
    static final DebugLogger LOG = new DebugLogger(EvaluationDialog.class.getSimpleName(), false);

    /**
     * Level key used for every preference read here and every write in SaveClickListener; it is
     * package-visible so that listener can reach it.
     */
    final String key;

    /**
     *
     * @param parent parent activity
     * @param key level key
     */
    public EvaluationDialog(MainActivity parent, String key) {
        super(parent, R.layout.difficulty_evaluation_dialog);
        // Must come before the restore calls below, since each of them looks up stored values with
        // this key.
        this.key = key;
        restoreImage1Rating();
        restoreImage2Rating();
        restoreImage3Rating();
        restoreImage4Rating();
        restoreTotalRating();
        loadVerbalEvaluation();

        // Buttons are bound after the restore steps, and the Save listener reads whatever is
        // checked when it is clicked, so restored ratings are stored again unless the user changes
        // them.
        bindSaveButton();
        bindCancelButton();
    }

    /**
     * A null result means no text is stored, and the field keeps its layout default.
     */
    private void loadVerbalEvaluation() {
        String verbal = AppPreferences.getInstance().getLevelVerbal(key);
        if (verbal != null) {
            EditText et = (EditText) findViewById(R.id.verbal_evaluation);
            et.setText(verbal);
        }
    }

    /**
     * A stored rating of 1 to 5 checks img1_rb1 to img1_rb5; for example, a stored 3 checks
     * img1_rb3. A value of -1 means the image was never rated, and any other value matches no
     * case, so nothing is checked.
     */
    private void restoreImage1Rating() {
        int rating = AppPreferences.getInstance().getLevelImg(key, 1);
        if (rating != -1) {
            switch (rating) {
            case 1:
                ((RadioButton) findViewById(R.id.img1_rb1)).setChecked(true);
                break;
            case 2:
                ((RadioButton) findViewById(R.id.img1_rb2)).setChecked(true);
                break;
            case 3:
                ((RadioButton) findViewById(R.id.img1_rb3)).setChecked(true);
                break;
            case 4:
                ((RadioButton) findViewById(R.id.img1_rb4)).setChecked(true);
                break;
            case 5:
                ((RadioButton) findViewById(R.id.img1_rb5)).setChecked(true);
                break;
            }
        }
    }

    /**
     * Same mapping as for image 1, applied to image 2 and the img2 buttons.
     */
    private void restoreImage2Rating() {
        int rating = AppPreferences.getInstance().getLevelImg(key, 2);
        if (rating != -1) {
            switch (rating) {
            case 1:
                ((RadioButton) findViewById(R.id.img2_rb1)).setChecked(true);
                break;
            case 2:
                ((RadioButton) findViewById(R.id.img2_rb2)).setChecked(true);
                break;
            case 3:
                ((RadioButton) findViewById(R.id.img2_rb3)).setChecked(true);
                break;
            case 4:
                ((RadioButton) findViewById(R.id.img2_rb4)).setChecked(true);
                break;
            case 5:
                ((RadioButton) findViewById(R.id.img2_rb5)).setChecked(true);
                break;
            }
        }
    }

    /**
     * Same mapping as for image 1, applied to image 3 and the img3 buttons.
     */
    private void restoreImage3Rating() {
        int rating = AppPreferences.getInstance().getLevelImg(key, 3);
        if (rating != -1) {
            switch (rating) {
            case 1:
                ((RadioButton) findViewById(R.id.img3_rb1)).setChecked(true);
                break;
            case 2:
                ((RadioButton) findViewById(R.id.img3_rb2)).setChecked(true);
                break;
            case 3:
                ((RadioButton) findViewById(R.id.img3_rb3)).setChecked(true);
                break;
            case 4:
                ((RadioButton) findViewById(R.id.img3_rb4)).setChecked(true);
                break;
            case 5:
                ((RadioButton) findViewById(R.id.img3_rb5)).setChecked(true);
                break;
            }
        }
    }

    /**
     * Same mapping as for image 1, applied to image 4 and the img4 buttons.
     */
    private void restoreImage4Rating() {
        int rating = AppPreferences.getInstance().getLevelImg(key, 4);
        if (rating != -1) {
            switch (rating) {
            case 1:
                ((RadioButton) findViewById(R.id.img4_rb1)).setChecked(true);
                break;
            case 2:
                ((RadioButton) findViewById(R.id.img4_rb2)).setChecked(true);
                break;
            case 3:
                ((RadioButton) findViewById(R.id.img4_rb3)).setChecked(true);
                break;
            case 4:
                ((RadioButton) findViewById(R.id.img4_rb4)).setChecked(true);
                break;
            case 5:
                ((RadioButton) findViewById(R.id.img4_rb5)).setChecked(true);
                break;
            }
        }
    }

    /**
     * Uses the same 1 to 5 mapping as the image ratings, but reads the separate total value with
     * getLevelTotal and checks the total buttons.
     */
    private void restoreTotalRating() {
        // if user rated something already, show that
        int rating = AppPreferences.getInstance().getLevelTotal(key);
        if (rating != -1) {
            switch (rating) {
            case 1:
                ((RadioButton) findViewById(R.id.total_rb1)).setChecked(true);
                break;
            case 2:
                ((RadioButton) findViewById(R.id.total_rb2)).setChecked(true);
                break;
            case 3:
                ((RadioButton) findViewById(R.id.total_rb3)).setChecked(true);
                break;
            case 4:
                ((RadioButton) findViewById(R.id.total_rb4)).setChecked(true);
                break;
            case 5:
                ((RadioButton) findViewById(R.id.total_rb5)).setChecked(true);
                break;
            }
        }
    }

    /**
     * Save stores all five ratings and the text, then dismisses the dialog.
     */
    private void bindSaveButton() {
        final Button saveButton = (Button) findViewById(R.id.btnSave);
        saveButton.setOnClickListener(new SaveClickListener(this));
    }

    /**
     * Cancel is handled by EvaluationCancelListener, which gets this dialog.
     */
    private void bindCancelButton() {
        final Button cancelButton = (Button) findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new EvaluationCancelListener(this));
    }
}
