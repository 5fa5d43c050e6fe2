/*
 * Loads a picture into an image button once the view tree has been laid out, then unregisters
 * itself so the load happens only on the first global layout pass.
 */
package cz.torranix.poznejslovo;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;

import java.io.IOException;

@SuppressWarnings("deprecation")
class BackgroundImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MainActivity activity;
	private final ImageButton button;
	private final Picture image;

	BackgroundImageLayoutListener(MainActivity mainActivity, Picture picture, ImageButton imageButton) {
		activity = mainActivity;
		image = picture;
		button = imageButton;
	}

	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		// A failed read is only logged, and the listener still removes itself below, so it never
		// retries.
		try {
			Utils.loadButtonImage(image.getResName(), activity.imagePack, button);
		} catch (IOException e) {
			MainActivity.LOG.error("Error loading image file", e);
		}
		// removeOnGlobalLayoutListener exists from API 16, and older releases only have the
		// deprecated name.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
		    button.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
		    button.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}
}
