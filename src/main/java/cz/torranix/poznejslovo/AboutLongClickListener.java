/*
 * Shows a short toast describing the about-app button when it is long-pressed, and returns true so
 * the long press is consumed and no click follows.
 */
package cz.torranix.poznejslovo;

import android.view.View;
import android.widget.Toast;

class AboutLongClickListener implements View.OnLongClickListener {

    final InitialActivity activity;

    AboutLongClickListener(InitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        Toast.makeText(activity, R.string.init_act_toast_about_app_btn, Toast.LENGTH_SHORT).show();
        return true;
    }
}
