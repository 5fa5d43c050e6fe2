/*
 * Runs a modal download of one image pack and turns it into game rounds. The constructor builds an
 * ImagePackDownloadTask, onStart starts it, and the task calls back through showChecking,
 * updateProgress and onDownloadComplete. The first progress update moves the view from the
 * connecting state (indeterminate bar, no time line) to the downloading state. On completion the
 * pack's words are grouped by difficulty, shuffled and saved as 50 numbered puzzles; then the pack
 * becomes active, the next level opens and a cleanup task starts, while the cancel button cancels
 * the task and closes the dialog.
 */
package cz.torranix.poznejslovo.data;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cz.privetix.util.DebugLogger;
import cz.torranix.poznejslovo.AppPreferences;
import cz.torranix.poznejslovo.GameDatabase;
import cz.torranix.poznejslovo.MainActivity;
import cz.torranix.poznejslovo.Puzzle;
import cz.torranix.poznejslovo.R;
import cz.torranix.poznejslovo.TimedDialog;
import cz.torranix.poznejslovo.Picture;
import cz.torranix.poznejslovo.Utils;
import cz.torranix.poznejslovo.imagepack.model.ImagePack;
import cz.torranix.poznejslovo.imagepack.model.WordPicturesMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DownloadDialog extends TimedDialog implements View.OnClickListener {
	
	private static final DebugLogger logger = new DebugLogger(DownloadDialog.class.getSimpleName(), false);

	private final MainActivity activity;

	private final ImagePackDownloadTask downloadTask;

	private final TextView statusText;
	private final View remainingTimeLayout;
	private final TextView remainingTimeText;
	private final TextView speedText;
	private final ProgressBar progressBar;
	private final TextView progressDataText;
	private final Button cancelButton;

	/**
	 * Accent lookup built once per dialog and used only by removeDiacritics when building picture
	 * names.
	 */
	private final Map<Character, Character> accentMap = buildAccentMap();

	/**
	 * Set by the first updateProgress call so that showDownloading runs only once.
	 */
	private boolean progressStarted = false;


	public DownloadDialog(MainActivity activity, ImagePack pack) {
		super(activity, R.layout.downloading_package_dialog, false);
		this.activity = activity;
		// The task receives this dialog so it can call back with progress and completion.
		downloadTask = new ImagePackDownloadTask(this, activity, pack);

		statusText = (TextView) findViewById(R.id.statusTitle);
		remainingTimeLayout = findViewById(R.id.remainingTimeLayout);
		remainingTimeText = (TextView) findViewById(R.id.remainingTime);
		speedText = (TextView) findViewById(R.id.speed);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressDataText = (TextView) findViewById(R.id.progressData);

		cancelButton = (Button) findViewById(R.id.cancelButton);
		cancelButton.setOnClickListener(this);

		logger.debug(DownloadDialog.class.getName() + " initialized");
	}
	
	/**
	 * Looks up one character; anything not in accentMap, such as digits, spaces and plain letters,
	 * is returned unchanged.
	 */
	private Character mapAccent(char c) {
		Character mapped = accentMap.get(c);
		if(mapped != null) {
			return mapped;
		} else {
			return c;
		}
	}
	
	/**
	 * Picture base name, e.g. "Řeka" becomes "Reka" and then "pic_reka"; the suppressed lint
	 * warning concerns toLowerCase using the default locale.
	 */
	@SuppressLint("DefaultLocale")
	private String buildPicName(String word) {
		return "pic_" + removeDiacritics(word).toLowerCase();
	}


	/**
	 * Builds the four pictures of one word, named base plus _1 to _4, each with that picture's
	 * description and author fields; for "Řeka" the names are pic_reka_1 to pic_reka_4.
	 */
	private List<Picture> createPackEntries(WordPicturesMetadata word) {
		List<Picture> pictures = new ArrayList<Picture>(4);
		String base = buildPicName(word.getWord());

		pictures.add(new Picture(base + "_1", word.getPic1Description(), word.getPic1AuthorName(), word.getPic1AuthorSite()));
		pictures.add(new Picture(base + "_2", word.getPic2Description(), word.getPic2AuthorName(), word.getPic2AuthorSite()));
		pictures.add(new Picture(base + "_3", word.getPic3Description(), word.getPic3AuthorName(), word.getPic3AuthorSite()));
		pictures.add(new Picture(base + "_4", word.getPic4Description(), word.getPic4AuthorName(), word.getPic4AuthorSite()));

		return pictures;
	}

	/**
	 * One list is created for each difficulty 1 to 5, so every group exists even when empty. Each
	 * metadata difficulty must fall in that range: any other value finds no list and the add fails
	 * with a NullPointerException. Each list is shuffled, so the word order within a difficulty
	 * differs per download.
	 */
	private Map<Integer, LinkedList<WordPicturesMetadata>> groupByDifficulty(List<WordPicturesMetadata> picturesMetadata) {
		Map<Integer, LinkedList<WordPicturesMetadata>> groups = new HashMap<Integer, LinkedList<WordPicturesMetadata>>();

		for(int i = 1; i <= 5; i++) {
			groups.put(i, new LinkedList<WordPicturesMetadata>());
		}

		for(WordPicturesMetadata metadata : picturesMetadata) {
			groups.get(metadata.getDifficulty()).add(metadata);
		}

		for(LinkedList<WordPicturesMetadata> words : groups.values()) {
			Collections.shuffle(words);
		}

		return groups;
	}

	/**
	 * Resets the maximum only when it changed, then sets the position.
	 */
	private void updateBar(int max, int progress) {
		if(progressBar.getMax() != max) {
			progressBar.setMax(max);
		}
		progressBar.setProgress(progress);
	}
	
	/**
	 * Rebuilds the text character by character through mapAccent.
	 */
	private String removeDiacritics(String text) {
	    StringBuilder sb = new StringBuilder();
	    for(int i = 0, len = text.length(); i < len; i++) {
	       sb.append(mapAccent(text.charAt(i)));
	    }
	    return sb.toString();
	}
	
	/**
	 * Creates 50 rounds numbered after the current level: 10 passes, each taking one word of
	 * difficulty 1, then 2, up to 5. From level 0 the rounds are 1 to 50: round 1 has difficulty
	 * 1, round 5 has difficulty 5 and round 6 is back at difficulty 1. Each difficulty group must
	 * hold at least 10 words, otherwise getFirst throws NoSuchElementException.
	 */
	private void prepareWords(ImagePack pack) {
		int roundsPerDifficulty = 10;
		int roundNumber = AppPreferences.getInstance().getCurrentLevel();

		// These checks only log; execution still continues into groupByDifficulty.
		if(pack == null) {
			logger.error("img pack is null");
		} else if(pack.getWordPicturesMetadata() == null) {
			logger.error("words is null!!");
		}

		Map<Integer, LinkedList<WordPicturesMetadata>> wordGroups = groupByDifficulty(pack.getWordPicturesMetadata());

		for(int i = 0; i < roundsPerDifficulty; i++) {
			for(int difficulty = 1; difficulty <= 5; difficulty++) {
				roundNumber++;
				logger.debug("level: " + roundNumber);
				logger.debug("difficulty: " + difficulty);

				LinkedList<WordPicturesMetadata> words = wordGroups.get(difficulty);
				WordPicturesMetadata wordMetadata = words.getFirst();

				// Removing the taken word keeps any word from being used in two rounds.
				words.removeFirst();

				Puzzle puzzle = new Puzzle(roundNumber, wordMetadata.getWord(), createPackEntries(wordMetadata));
				GameDatabase.getInstance().saveRound(puzzle);
			}
		}

	}

	/**
	 * Initial state before any data arrives: indeterminate bar and hidden remaining time.
	 */
	private void showConnecting() {
		statusText.setText("Připojuji se k serveru");
		setBusy(true);
		remainingTimeLayout.setVisibility(View.GONE);
	}
	
	private void showDownloading() {
		statusText.setText("Stahuji data");
		setBusy(false);

		remainingTimeLayout.setVisibility(View.VISIBLE);
		speedText.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Maps each accented letter (acute, caron and ring forms) to its plain ASCII letter, keeping
	 * upper and lower case apart.
	 */
	private Map<Character, Character> buildAccentMap() {
		Map<Character, Character> map = new HashMap<Character, Character>();
		
		map.put('\u00E1', 'a');
		map.put('\u00C1', 'A');
		
		map.put('\u010D', 'c');
		map.put('\u010C', 'C');

		map.put('\u010F', 'd');
		map.put('\u010E', 'D');

		map.put('\u00E9', 'e');
		map.put('\u00C9', 'E');
		map.put('\u011B', 'e');
		map.put('\u011A', 'E');

		map.put('\u00ED', 'i');
		map.put('\u00CD', 'I');

		map.put('\u0148', 'n');
		map.put('\u0147', 'N');

		map.put('\u00F3', 'o');
		map.put('\u00D3', 'O');

		map.put('\u0159', 'r');
		map.put('\u0158', 'R');

		map.put('\u0161', 's');
		map.put('\u0160', 'S');

		map.put('\u0165', 't');
		map.put('\u0164', 'T');

		map.put('\u00FA', 'u');
		map.put('\u00DA', 'U');

		map.put('\u016F', 'u');
		map.put('\u016E', 'U');

		map.put('\u00FD', 'y');
		map.put('\u00DD', 'Y');

		map.put('\u017E', 'z');
		map.put('\u017D', 'Z');

		
		return  map;
	}

	/**
	 * Returns the bar to indeterminate mode and hides time and speed while downloaded data is
	 * checked.
	 */
	public void showChecking() {
		statusText.setText("Kontroluji data");
		setBusy(true);
		remainingTimeLayout.setVisibility(View.GONE);
		speedText.setVisibility(View.GONE);
	}

	/**
	 * Speed is kilobytes per second since the start. For example, 512000 bytes after 2000 ms give
	 * 500 kB / 2 s = 250 kB/s. With a total of 1536000 bytes, the remaining 1000 kB at 250 kB/s
	 * show 4 seconds. Byte counts are cast to int for the progress bar.
	 */
	public void updateProgress(long total, long current, long milliSecondsElapsed) {
		updateBar((int) total, (int) current);

		progressDataText.setText(Utils.formatBytesRatio(current, total));
		
		double speed = (((double) current / 1024 )/ ((double)milliSecondsElapsed / 1000));
		speedText.setText(String.format("%.0f kB/s", speed));

		// remaining size is truncated to whole kB before dividing by the speed
		double remainingTimeSeconds = (((total - current) / 1024) / speed);
		
		remainingTimeText.setText(Utils.formatDuration((int) remainingTimeSeconds));
		
		// initial values for TextViews are shown only till first progress update -> here
		if(!progressStarted) {
			showDownloading();
			progressStarted = true;
		}
	}
	
	
	/**
	 * The rounds are saved before the pack is made active and the next level opens, and the dialog
	 * is dismissed before the cleanup task starts.
	 */
	public void onDownloadComplete(ImagePack pack) {
		prepareWords(pack);
		GameDatabase.getInstance().setActivePack(pack.getKey().getId());
		activity.goToNextLevel(null, true);
		dismiss();

		new ImagePackCleanupTask(activity).execute();
	}

	/**
	 * Switches the bar mode only when it differs from the current one.
	 */
	public void setBusy(boolean busy) {
		if(progressBar.isIndeterminate() != busy) {
			progressBar.setIndeterminate(busy);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == cancelButton) {
			logger.debug("closing dialog");
			// With false, a running background step is not interrupted; the dialog still closes at
			// once.
			downloadTask.cancel(false);
			dismiss();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		showConnecting();
		downloadTask.execute();
	}

}
