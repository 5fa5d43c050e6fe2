/*
 * Receives the outcome of in-app billing setup and only logs it: a warning with the result on
 * failure, an info line on success, and no other state is changed.
 */
package cz.torranix.poznejslovo;

import cz.torranix.poznejslovo.error.BillingListener;
import cz.torranix.poznejslovo.error.BillingResult;

class BillingSetupListener implements BillingListener {
	final MainActivity activity;
	
	BillingSetupListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            MainActivity.LOG.warning("Problem setting up In-app Billing: " + result);
            return;
        }
        MainActivity.LOG.info("In-app billing set up!");
	}
}
