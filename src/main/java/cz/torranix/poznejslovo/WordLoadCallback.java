/*
 * Reacts to the result of looking for new image packs. When none are found or the lookup fails, it
 * shows a toast and switches the activity to its no-new-words state; otherwise it offers one pack
 * picked at random.
 */
package cz.torranix.poznejslovo;

import android.widget.Toast;

import cz.torranix.poznejslovo.imagepack.model.ImagePack;
import cz.torranix.poznejslovo.data.NewImagePacksListener;

import java.util.List;
import java.util.Random;

class WordLoadCallback implements NewImagePacksListener {
	final MainActivity activity;
	
	WordLoadCallback(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onNoNewImagePacks() {
		Toast.makeText(activity, "Nenalezena žádná nová slova", Toast.LENGTH_LONG).show();
		activity.showNoNewWords();
	}

	@Override
	public void onError(Exception e) {
		Toast.makeText(activity, "Chyba připojení k serveru", Toast.LENGTH_LONG).show();
		activity.showNoNewWords();
	}
	
	@Override
	public void onNewImagePacks(List<ImagePack> imagePacks) {
		Random rand = new Random();
		// The pick is uniform, and the list must be non-empty, since nextInt(0) throws.
		ImagePack nextImagePack = imagePacks.get(rand.nextInt(imagePacks.size()));
		activity.offerImagePack(nextImagePack);
	}
}
