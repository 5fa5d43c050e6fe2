/*
 * Fetches the server's image pack list on a background thread and tells a NewImagePacksListener
 * which packs the local GameDatabase does not hold yet. The constructor builds an
 * ImagePackEndpoint whose requests pass through a NoOpRequestInitializer. doInBackground runs the
 * list request and stores any thrown exception instead of letting it escape. onPostExecute then
 * runs on the main thread and calls exactly one listener method: onError, onNoNewImagePacks or
 * onNewImagePacks.
 */
package cz.torranix.poznejslovo.data;

import android.os.AsyncTask;

import cz.privetix.util.DebugLogger;
import cz.torranix.poznejslovo.GameDatabase;
import cz.torranix.poznejslovo.imagepack.ImagePackEndpoint;
import cz.torranix.poznejslovo.imagepack.ImagePackEndpointBuilder;
import cz.torranix.poznejslovo.imagepack.model.ImagePack;
import cz.torranix.poznejslovo.imagepack.model.ImagePackListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Task which loads the list of ImagePacks from the server
 * and reports those that are not yet known locally.
 */
public class NewImagePacksTask extends AsyncTask<Void, Void, ImagePackListResponse> {
    private static final DebugLogger LOG = new DebugLogger(NewImagePacksTask.class.getSimpleName(), false);

    private final NewImagePacksListener listener;
    private final ImagePackEndpoint imagePackEndpoint;
    /**
     * Set only by doInBackground and read in onPostExecute. When it is non-null, the response is
     * ignored and onError is reported.
     */
    private Exception exception = null;

    public NewImagePacksTask(NewImagePacksListener listener) {
        this.listener = listener;
        this.imagePackEndpoint = ConnectionSetup.applyRequestInitializer(
                new ImagePackEndpointBuilder(
                        com.google.api.client.extensions.android.http.AndroidHttp.newCompatibleTransport(),
                        new com.google.api.client.extensions.android.json.AndroidJsonFactory(), new NoOpRequestInitializer(this))).build();
    }

    /**
     * Keeps the server packs whose key id is not in the local id set, in server order. Example:
     * known ids {1, 2} and server packs with ids 2 and 3 give a list holding only pack 3.
     */
    private List<ImagePack> filterKnownImagePacks(List<ImagePack> items) {
        List<ImagePack> result = new ArrayList<ImagePack>();

        Set<Long> knownIds = GameDatabase.getInstance().getAllPackIds();
        for (ImagePack pack : items) {
            if (!knownIds.contains(pack.getKey().getId())) {
                result.add(pack);
            }
        }

        return result;
    }


    @Override
    protected ImagePackListResponse doInBackground(Void... params) {
        ImagePackListResponse result = null;
        try {
            // Any exception is caught, not just IOException, so it reaches the listener on the
            // main thread rather than ending the worker.
            result = imagePackEndpoint.listImagePacks().execute();
        } catch (Exception ex) {
            exception = ex;
        }
        return result;
    }


    @Override
    protected void onPostExecute(ImagePackListResponse result) {
        if (exception != null) {
            LOG.error("Exception when retrieving imagepacks", exception);
            listener.onError(exception);
        } else {
            List<ImagePack> newPacks = filterKnownImagePacks(result.getItems());
            if (newPacks.isEmpty()) {
                listener.onNoNewImagePacks();
            } else {
                listener.onNewImagePacks(newPacks);
            }
        }
    }
}
