/*
 * Loads one image pack by a fixed id in the background and counts its words, logging a warning
 * when the count is not 50. Each successful load increments the TestActivity's progress and calls
 * countWords again until progress reaches maxProgress, so loads run one after another rather than
 * in parallel. A failed request is logged, and the chain stops there.
 */
package cz.torranix.poznejslovo.data;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import cz.torranix.poznejslovo.imagepack.ImagePackEndpoint;
import cz.torranix.poznejslovo.imagepack.model.ImagePack;

import java.io.IOException;

class ImagePackLoadTask extends AsyncTask<Void, Void, ImagePack> {

		final TestActivity activity;
		ImagePackEndpoint service = null;
		Exception error = null;

		public ImagePackLoadTask(TestActivity activity,
				Activity context, ImagePackEndpoint service) {
			this.activity = activity;
			this.service = service;
		}

		@Override
		protected ImagePack doInBackground(Void... params) {
			ImagePack result = null;

			try {
				result = this.service.getImagePack(4578366418059264l).execute();
			} catch (IOException e) {
				error = e;
			}

			return result;
		}

		/**
		 * This runs on the UI thread, so every read and update of activity.progress happens on
		 * that one thread.
		 */
		protected void onPostExecute(ImagePack result) {
			if (error != null) {
				Log.e(TestActivity.TAG,
						"Exception when retrieving imagepacks", error);
			} else {
				int wordCount = result.getWordPicturesMetadata().size();

				if (wordCount != 50) {
					Log.w(TestActivity.TAG, "words: " + wordCount);
				}

				activity.progress++;

				if (activity.progress < activity.maxProgress) {
					activity.countWords();
				} else {
					Log.d(TestActivity.TAG, "finished");
				}
			}

		}
	}
