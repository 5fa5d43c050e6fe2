/*
 * Plays the game's short sound effects from one SoundPool held by a static instance. init must run
 * first, because getInstance returns null until then. The constructor loads nine raw resources and
 * maps each resource id to the pool's sound id. play looks up that id and scales the volume.
 */
package cz.torranix.poznejslovo;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseArray;

public class SoundPlayer {
	
	private static SoundPlayer instance = null;
	
	public static final  Integer foldSound = R.raw.fold1;
	public static final  Integer foldRevealSound = R.raw.fold_and_reveal_letter;
	public static final  Integer cardShuffleSound = R.raw.card_shuffle;
	public static final Integer zoomSound = R.raw.zoom;
	public static final Integer backSound = R.raw.back;
	public static final Integer cannotClickSound = R.raw.cannot_click;
	public static final Integer revealLetterSound = R.raw.reveal_letter;
	public static final Integer moneyBagSound = R.raw.money_bag;
	public static final Integer coinDropSound = R.raw.coin_drop;
	private float volume;
	private SparseArray<Integer> soundIds = null;
	private SoundPool soundPool = null;
	
	private SoundPlayer(Context context, float volume) {
		this.volume = volume;
		// At most two streams play at once.
		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
		soundIds = new SparseArray<Integer>();
		// load returns an id at once while decoding goes on in the background, so a play right
		// after init may be silent.
		soundIds.put(foldSound, soundPool.load(context, foldSound, 1));
		soundIds.put(zoomSound, soundPool.load(context, zoomSound, 1));
		soundIds.put(backSound, soundPool.load(context, backSound, 1));
		soundIds.put(cannotClickSound, soundPool.load(context, cannotClickSound, 1));
		soundIds.put(revealLetterSound, soundPool.load(context, revealLetterSound, 1));
		soundIds.put(moneyBagSound, soundPool.load(context, moneyBagSound, 1));
		soundIds.put(foldRevealSound, soundPool.load(context, foldRevealSound, 1));
		soundIds.put(cardShuffleSound, soundPool.load(context, cardShuffleSound, 1));
		soundIds.put(coinDropSound, soundPool.load(context, coinDropSound, 1));
	}
	
	public static SoundPlayer getInstance() {
		return instance;
	}
	
	public static void init(Context context, float volume) {
		// Each call builds a new player and replaces the previous instance.
		instance = new SoundPlayer(context, volume);
	}
	
	public void play(Integer sound) {
		play(sound, 0.5f);
	}
	
	/**
	 * The volume on both channels is the base volume times the ratio, so 0.8 with the default 0.5
	 * gives 0.4. A resource not loaded in the constructor has no entry, and unboxing its null id
	 * throws.
	 */
	public void play(Integer sound, float volumeRatio) {
		float volume = this.volume * volumeRatio;
		soundPool.play(soundIds.get(sound), volume, volume, 1, 0, 1.0f);
	}
}
