/*
 * Opens the store page of one listed game when its row is tapped. It first records the redirection
 * in analytics, then builds a referrer store link for the item's package and starts a view intent
 * from the adapter's context.
 */
package cz.privetix.otherapps;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cz.privetix.util.PlayStoreLinks;

class AppClickListener implements View.OnClickListener {
	final GamesAdapter adapter;
	private final GameItem item;

	AppClickListener(GamesAdapter adapter, GameItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	private void openStore(String packageName) {
		RedirectTracker.trackRedirection(adapter.getContext(), packageName, adapter.activity.devMode);
		// Campaign and terms are null, so the referrer carries only the medium, campaign and
		// source parameters.
		String referrerUrl = PlayStoreLinks.buildReferrerUrl(packageName, null,
				null);
		Uri uri = Uri.parse(referrerUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// NO_HISTORY keeps the launched store activity out of the history stack once the user
		// leaves it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
				| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		adapter.getContext().startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		openStore(item.id);

	}
}
