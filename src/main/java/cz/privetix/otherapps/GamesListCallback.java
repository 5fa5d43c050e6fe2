package cz.privetix.otherapps;

import android.util.Log;
import android.widget.Toast;

/**
 * Receives the result of the feed download. On success it parses the JSON into the activity's apps
 * array and shows the list; on failure it logs the error and shows a long toast.
 */
class GamesListCallback extends com.loopj.android.http.AsyncHttpResponseHandler {
	final OtherGamesActivity activity;

	GamesListCallback(OtherGamesActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
		// parseApps returns an empty array on bad JSON, so apps is never left null here and
		// populateList always gets an array.
		activity.apps = activity.parseApps(json);
		activity.populateList();
	}

	@Override
	public void onFailure(Throwable e) {
		Log.e(OtherGamesActivity.TAG, "network failure: " + e.getMessage());
		Toast.makeText(activity, "Nepodařilo se stáhnout seznam her",
				Toast.LENGTH_LONG).show();
	}
}
