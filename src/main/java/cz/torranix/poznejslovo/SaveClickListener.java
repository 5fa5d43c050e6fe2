/*
 * Handles the Save click for EvaluationDialog. It reads the checked button of the four image radio
 * groups and the total group, and turns each button id into a rating from 1 to 5 by comparing it
 * with the ids it was given. Each rating is stored in AppPreferences under the dialog's key. Then
 * it stores the trimmed verbal text and dismisses the dialog. If a group has nothing checked, or
 * the text is empty, nothing is written for it, so an earlier stored value stays in place.
 */
package cz.torranix.poznejslovo;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

class SaveClickListener implements View.OnClickListener {

    /**
     * Dialog whose views are read and whose key the ratings are stored under.
     */
    final EvaluationDialog dialog;

    SaveClickListener(EvaluationDialog dialog) {
        this.dialog = dialog;
    }

    private void saveVerbalEvaluation() {
        EditText et = (EditText) dialog.findViewById(R.id.verbal_evaluation);
        // Trimming means text made only of spaces counts as empty, so clearing the field never
        // removes stored text.
        String tmp = et.getText().toString().trim();
        if (tmp != null && !tmp.isEmpty()) {
            AppPreferences.getInstance().setLevelVerbal(dialog.key, tmp);
        }
    }

    /**
     * The position of a matching id gives the rating; for example, if rbId equals rb4, the total
     * is set to 4. If the checked id matches none of the five, nothing is stored.
     */
    private void saveTotalRating(int radioGroupId, int rb1, int rb2, int rb3, int rb4, int rb5) {
        RadioGroup rg = (RadioGroup) dialog.findViewById(radioGroupId);
        int rbId = rg.getCheckedRadioButtonId();
        if (rbId != -1) {
            // save value in preferences
            if (rbId == rb1) {
                AppPreferences.getInstance().setLevelTotal(dialog.key, 1);
            } else if (rbId == rb2) {
                AppPreferences.getInstance().setLevelTotal(dialog.key, 2);
            } else if (rbId == rb3) {
                AppPreferences.getInstance().setLevelTotal(dialog.key, 3);
            } else if (rbId == rb4) {
                AppPreferences.getInstance().setLevelTotal(dialog.key, 4);
            } else if (rbId == rb5) {
                AppPreferences.getInstance().setLevelTotal(dialog.key, 5);
            }
        }
    }

    /**
     * Works like saveTotalRating but stores per image through setLevelImg and logs each stored
     * value.
     */
    private void saveImageRating(int imageNum, int radioGroupId, int rb1, int rb2, int rb3, int rb4,
            int rb5) {
        RadioGroup rg = (RadioGroup) dialog.findViewById(radioGroupId);
        int rbId = rg.getCheckedRadioButtonId();
        if (rbId != -1) {
            // save value in preferences
            if (rbId == rb1) {
                EvaluationDialog.LOG.info("evaluated image " + imageNum + ": 1");
                AppPreferences.getInstance().setLevelImg(dialog.key, imageNum, 1);
            } else if (rbId == rb2) {
                EvaluationDialog.LOG.info("evaluated image " + imageNum + ": 2");
                AppPreferences.getInstance().setLevelImg(dialog.key, imageNum, 2);
            } else if (rbId == rb3) {
                EvaluationDialog.LOG.info("evaluated image " + imageNum + ": 3");
                AppPreferences.getInstance().setLevelImg(dialog.key, imageNum, 3);
            } else if (rbId == rb4) {
                EvaluationDialog.LOG.info("evaluated image " + imageNum + ": 4");
                AppPreferences.getInstance().setLevelImg(dialog.key, imageNum, 4);
            } else if (rbId == rb5) {
                EvaluationDialog.LOG.info("evaluated image " + imageNum + ": 5");
                AppPreferences.getInstance().setLevelImg(dialog.key, imageNum, 5);
            }
        }
    }

    /**
     * Reads and saves the image ratings, the total and the text, in that order.
     */
    @Override
    public void onClick(View v) {
        // save images
        saveImageRating(1, R.id.radiogroupImg1, R.id.img1_rb1, R.id.img1_rb2, R.id.img1_rb3,
                R.id.img1_rb4, R.id.img1_rb5);
        saveImageRating(2, R.id.radiogroupImg2, R.id.img2_rb1, R.id.img2_rb2, R.id.img2_rb3,
                R.id.img2_rb4, R.id.img2_rb5);
        saveImageRating(3, R.id.radiogroupImg3, R.id.img3_rb1, R.id.img3_rb2, R.id.img3_rb3,
                R.id.img3_rb4, R.id.img3_rb5);
        saveImageRating(4, R.id.radiogroupImg4, R.id.img4_rb1, R.id.img4_rb2, R.id.img4_rb3,
                R.id.img4_rb4, R.id.img4_rb5);
        // save total rating
        saveTotalRating(R.id.radiogroupTotal, R.id.total_rb1, R.id.total_rb2, R.id.total_rb3,
                R.id.total_rb4, R.id.total_rb5);
        // save verbal evaluation (if any)
        saveVerbalEvaluation();
        // Comes last, so every view is read before the dialog is closed.
        dialog.dismiss();
    }
}
