/*
 * Before every draw, copies the image view's measured height and width into the activity. It stays
 * registered, so the values track each new measurement, and returning true lets drawing proceed.
 */
package cz.torranix.poznejslovo;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

class PreDrawSizeListener implements ViewTreeObserver.OnPreDrawListener {
	final MainActivity activity;
	private final ImageView imageView;
	
	PreDrawSizeListener(MainActivity mainActivity, ImageView mainImageView) {
		activity = mainActivity;
		imageView = mainImageView;
	}

	@Override
	public boolean onPreDraw() {
		activity.expandedImageHeight = imageView.getMeasuredHeight();
		activity.expandedImageWidth = imageView.getMeasuredWidth();
		return true;
	}
}
