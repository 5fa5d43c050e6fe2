package cz.torranix.poznejslovo;

import com.google.android.gms.ads.AdListener;

/**
 * Requests a new ad each time onAdClosed() is invoked.
 */
class AdClosedListener extends AdListener {
	final MainActivity activity;
	
	AdClosedListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		activity.loadAdRequest();
	}

}
