/*
 * Fetches all image packs in the background and writes them into the TestActivity's infoText, one
 * line per pack, also logging each. A request failure is caught in doInBackground, kept in error
 * and logged in onPostExecute on the UI thread, and the text is then left as it was.
 */
package cz.torranix.poznejslovo.data;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import cz.torranix.poznejslovo.imagepack.ImagePackEndpoint;
import cz.torranix.poznejslovo.imagepack.model.ImagePack;
import cz.torranix.poznejslovo.imagepack.model.ImagePackListResponse;

import java.io.IOException;
import java.util.List;

class ImagePackListTask extends AsyncTask<Void, Void, ImagePackListResponse> {
	final TestActivity activity;	
	ImagePackEndpoint service = null;
	Exception error = null;

	public ImagePackListTask(TestActivity activity, Activity context,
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
			// print the list of packs
			List<ImagePack> packs = result.getItems();

			Log.d(TestActivity.TAG, "image packs: " + packs.size());
			// Each pack is logged and added to infoText on a line of its own.
			activity.infoText.setText("");
			for(ImagePack imagePack : packs) {
				Log.d(TestActivity.TAG, imagePack.toString());
				activity.infoText.append(imagePack.toString() + "\n");
			}
		}

	}
}
