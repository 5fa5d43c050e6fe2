/*
 * Keeps one Activity reference, set once at construction.
 */
package cz.torranix.poznejslovo;

import android.app.Activity;

public class ActivityHolder {
    private final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
