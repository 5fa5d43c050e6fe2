package cz.torranix.poznejslovo.data;

import cz.torranix.poznejslovo.imagepack.model.ImagePack;

import java.util.List;

/**
 * Callback for receiving information about new ImagePacks.
 */
public interface NewImagePacksListener {
    /**
     * NewImagePacksTask calls exactly one of these per run, from onPostExecute on the main thread.
     * This method only ever gets a non-empty list.
     */
    public void onNewImagePacks(List<ImagePack> imagePacks);
    public void onNoNewImagePacks();
    public void onError(Exception e);
}
