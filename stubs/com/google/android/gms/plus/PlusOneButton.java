// Stand-in for Google Play services' PlusOneButton (Google +1): without Google+ it shows a
// disabled button for the page.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The +1 button of a page URL; layouts inflate it.
 */
public class PlusOneButton extends Button {

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binds the button to url; requestCode would return the +1 dialog's result.
     */
    public void initialize(String url, int requestCode) {
        setText("+1");
        setContentDescription(url);
        // Never enabled, unlike the SDK's button.
        setEnabled(false);
    }
}
