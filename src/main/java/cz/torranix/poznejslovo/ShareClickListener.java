/*
 * On tap, opens a Facebook share dialog linking to this app's referrer URL, and hands the pending
 * call to the activity's uiHelper so its result can be tracked.
 */
package cz.torranix.poznejslovo;

import android.view.View;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.widget.FacebookDialog;

class ShareClickListener implements View.OnClickListener {
	final InitialActivity activity;

	ShareClickListener(InitialActivity initialActivity) {
		activity = initialActivity;
	}

	@Override
	public void onClick(View v) {
		try {
			String link = Utils.buildReferrerUrl(activity.getPackageName(), null, null);
					FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(activity)
			                .setLink(link)
			                .build();
			        activity.uiHelper.trackPendingDialogCall(shareDialog.present());
		} catch (FacebookException e) {
			Toast.makeText(activity, R.string.init_act_toast_fb_not_available, Toast.LENGTH_SHORT).show();
		}
	}

}
