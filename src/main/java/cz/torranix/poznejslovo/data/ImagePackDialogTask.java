/*
 * Fetches the list of image packs in the background and shows the first pack's pretty-printed form
 * in an alert dialog on the given TestActivity. doInBackground stores any IOException in error
 * instead of throwing it. onPostExecute runs on the UI thread and either logs that error or
 * inspects the list, logging when it is empty.
 */
package cz.torranix.poznejslovo.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;

import cz.torranix.poznejslovo.imagepack.ImagePackEndpoint;
import cz.torranix.poznejslovo.imagepack.model.ImagePack;
import cz.torranix.poznejslovo.imagepack.model.ImagePackListResponse;

import java.io.IOException;
import java.util.List;

class ImagePackDialogTask extends AsyncTask<Void, Void, ImagePackListResponse> {
	final TestActivity activity;	
	ImagePackEndpoint service = null;
	Exception error = null;

	public ImagePackDialogTask(TestActivity activity, Activity context,
			ImagePackEndpoint service) {
		this.activity = activity;
		this.service = service;
	}

	@Override
	protected ImagePackListResponse doInBackground(Void... params) {
		ImagePackListResponse result = null;

		try {
			result = this.service.listImagePacks().execute();
		} catch (IOException e) {
			error = e;
		}

		return result;
	}

	protected void onPostExecute(ImagePackListResponse result) {
		if (error != null) {
			Log.e(TestActivity.TAG,
					"Exception when retrieving imagepacks", error);
		} else {
			// create an alert dialog showing the first item in the
			// collection
			List<ImagePack> packs = result.getItems();

			if (packs.isEmpty()) {
				Log.d(TestActivity.TAG, "No image packs found");
			} else {
				Log.d(TestActivity.TAG, packs.size() + " image packs retrieved, showing first one");
				// toPrettyString can throw IOException; it is only printed, so no dialog appears
				// in that case.
				try {
					ImagePack pack = packs.get(0);
					new AlertDialog.Builder(activity).setMessage(pack.toPrettyString())
							.setTitle("ImagePack example").show();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}
}
