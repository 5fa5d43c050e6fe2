/*
 * Runs one round of the word game. onCreate opens the picture source, loads the saved round from
 * GameDatabase and registers layout listeners that build the tile and solution rows once they are
 * measured. A tap on a letter goes through LetterButtonClickListener into currentLevel, and back
 * through updateSolutionButtons and updateLetterButtons, which also save the round; a solved round
 * calls onLevelFinished. goToNextLevel then loads the next round or, after the last one, shows the
 * end view and calls checkNewWords, whose answer comes back through WordLoadCallback. The
 * package's listeners drive the activity through its package-private fields, so currentLevel and
 * imagePack must be set before they run.
 */
package cz.torranix.poznejslovo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.vending.expansion.zipfile.APKExpansionSupport;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import cz.privetix.util.DebugLogger;
import cz.torranix.poznejslovo.billing.util.BillingHelper;
import cz.torranix.poznejslovo.data.ExpansionFileSource;
import cz.torranix.poznejslovo.data.NewImagePacksTask;
import cz.torranix.poznejslovo.data.Source;
import cz.torranix.poznejslovo.data.ZipSource;
import cz.torranix.poznejslovo.imagepack.model.ImagePack;
import cz.torranix.poznejslovo.notifications.ScheduleAlarmsReceiver;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Game screen: the four pictures of the current round, twelve letter tiles in two rows and the
 * solution row. A solved round pays coins and offers the next one; after the last round it looks
 * for new word packs.
 */
public class MainActivity extends Activity {

    static final DebugLogger LOG = new DebugLogger(MainActivity.class.getSimpleName(), false);

    /**
     * The round being played: loaded in onCreate, replaced only by goToNextLevel, and read
     * directly by LetterButtonClickListener.
     */
    Puzzle currentLevel;

    /**
     * Twelve slots, filled by the two row layout listeners.
     */
    List<Button> letterButtons = Arrays.asList(new Button[12]);

    /**
     * One slot per letter of the word, filled by SolutionRowLayoutListener.
     */
    List<Button> solutionButtons;
    /**
     * Pin images with the same indices as solutionButtons; updateSolutionButtons reads entry i
     * whenever card i exists.
     */
    List<ImageView> solutionImages;

    /**
     * The zoomed picture's measured size, written by PreDrawSizeListener before every draw.
     */
    int expandedImageHeight;
    int expandedImageWidth;

    Animation goToNextLevelAnimation;

    /**
     * The new image pack offered at the end of the rounds.
     */
    ImagePack offeredImagePack;

    /**
     * Where the pictures are read from: the expansion file, or the active image pack.
     */
    Source imagePack;

    private BillingHelper billingHelper;
    private ImageExpander imageExpander;
    private AdView adView;
    private CoinAnimator coinAnimator;
    /**
     * Start of the time span not yet added to the level's time; reset on resume, after each
     * addTimeSpent and when a new round starts.
     */
    private long levelStartedAt;

    private TextView levelText;
    private TextView creditText;
    private View nextLevelButton;
    private List<ImageView> coins;
    private View endOfWordsView;
    private View noNewWordsView;
    private View checkingNewWordsView;
    private View newWordsFoundView;

    Puzzle getCurrentLevel() {
        return currentLevel;
    }

    Source getImagePack() {
        return imagePack;
    }

    BillingHelper getBillingHelper() {
        return billingHelper;
    }

    /**
     * A next level above this count ends the rounds in goToNextLevel.
     */
    int getMaxLevel() {
        return GameDatabase.getInstance().countRounds();
    }

    boolean isSoundEnabled() {
        return AppPreferences.getInstance().isSoundOn();
    }

    private String levelKey() {
        return String.valueOf(currentLevel.getLevel());
    }

    /**
     * The expansion file serves the pictures until a downloaded image pack becomes active.
     */
    private void openImagePack() {
        // The database records no downloaded pack, so the expansion file is the source.
        if (GameDatabase.getInstance().getAllPackIds().isEmpty()) {
            try {
                int appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                int expansionVersion = AppPreferences.getInstance().getExpansionVersion(appVersion);
                // The same stored version is passed as both the main and the patch version.
                imagePack = new ExpansionFileSource(APKExpansionSupport.getAPKExpansionZipFile(this, expansionVersion, expansionVersion));
            } catch (PackageManager.NameNotFoundException | IOException e) {
                // Either failure becomes unchecked, so the activity fails here rather than going
                // on without a new source.
                throw new RuntimeException("cannot open the pictures", e);
            }
        } else {
            // The active pack's zip is named by its id inside the app's external ImagePacks
            // directory.
            File packFile = new File(getExternalFilesDir("ImagePacks"), String.valueOf(GameDatabase.getInstance().getActivePackId()));
            imagePack = new ZipSource(packFile);
        }
    }

    private void closeImagePack() {
        try {
            // A failed close is only logged, and openImagePack replaces the source anyway when
            // reopening.
            imagePack.close();
        } catch (IOException e) {
            LOG.error("Error closing image pack", e);
        }
    }

    /**
     * Loads each picture of the round into its preview at the next layout pass.
     */
    private void loadPreviews() {
        int[] previewIds = { R.id.img_1_preview, R.id.img_2_preview, R.id.img_3_preview, R.id.img_4_preview };
        for (int i = 0; i < previewIds.length; i++) {
            ImageButton preview = (ImageButton) findViewById(previewIds[i]);
            // Entry i goes to preview i, so a round needs at least four entries; a new listener is
            // added on every call.
            preview.getViewTreeObserver().addOnGlobalLayoutListener(new BackgroundImageLayoutListener(this, currentLevel.getEntries().get(i), preview));
        }
    }

    /**
     * Empties the solution row; SolutionRowLayoutListener fills it for the word's length.
     */
    private void buildSolutionRow() {
        int length = currentLevel.getSlots().length;
        // Arrays.asList over a new array gives a fixed-size list of nulls: its slots can be set
        // but none added, and updateSolutionButtons skips a card until it is set.
        solutionButtons = Arrays.asList(new Button[length]);
        solutionImages = Arrays.asList(new ImageView[length]);
        LinearLayout solutionRow = (LinearLayout) findViewById(R.id.solution_row);
        // Removes the previous round's cards before the layout listener fills the row for the new
        // word.
        solutionRow.removeAllViews();
        solutionRow.getViewTreeObserver().addOnGlobalLayoutListener(new SolutionRowLayoutListener(this, solutionRow, length));
    }

    /**
     * Returns the side margin that spreads count cells evenly over the row.
     */
    int computeButtonMargin(int rowWidth, int cellWidth, int cellHeight, int count) {
        // The space left after count cells is split into one margin on each side of each cell: a
        // 720-pixel row with six 100-pixel cells gives (720 - 600) / 12 = 10. Integer division
        // drops the remainder, cells wider than the row give a negative margin, and a count of 0
        // throws ArithmeticException.
        return (rowWidth - count * cellWidth) / (2 * count);
    }

    /**
     * The tiles left over once every empty slot has its letter: what may be removed. Nothing is
     * left to remove once the word is solved.
     */
    int countRemainingLetters() {
        if (currentLevel.isSolved()) {
            return 0;
        }
        // countTiles plus countPlaced minus the word's length: 9 tiles, 2 placed and a 5-letter
        // word give 9 + 2 - 5 = 6.
        return currentLevel.countTiles() + currentLevel.countPlaced() - currentLevel.getWord().length();
    }

    /**
     * The tile rows, with the hint buttons, are hidden while a solved round offers the next one.
     * They stay in the layout, so the rows keep their size.
     */
    private void showTileRows(boolean shown) {
        int visibility = shown ? View.VISIBLE : View.INVISIBLE;
        findViewById(R.id.cards_row_1).setVisibility(visibility);
        findViewById(R.id.cards_row_2).setVisibility(visibility);
    }

    /**
     * Shows tile i on letter button i and saves the round, since every move ends here.
     */
    void updateLetterButtons() {
        Tile[] tiles = currentLevel.getTiles();
        // tiles must have at least as many entries as letterButtons, as index i is read for every
        // button.
        for (int i = 0; i < letterButtons.size(); i++) {
            Button button = letterButtons.get(i);
            if (button == null) {
                continue;
            }
            // A null tile hides its button as INVISIBLE, which keeps the button's place in the
            // row.
            if (tiles[i] == null) {
                button.setVisibility(View.INVISIBLE);
            } else {
                button.setText(String.valueOf(tiles[i].getLetter()));
                // The listener is rebuilt every time, so it holds the tile now at index i.
                button.setOnClickListener(new LetterButtonClickListener(this, tiles[i]));
                button.setVisibility(View.VISIBLE);
            }
        }
        // Every redraw writes the round to the database, so a move survives the process ending.
        GameDatabase.getInstance().updateRound(currentLevel);
    }

    /**
     * Shows slot i on card i, with the pin over a locked letter.
     */
    void updateSolutionButtons() {
        Tile[] slots = currentLevel.getSlots();
        for (int i = 0; i < solutionButtons.size(); i++) {
            Button card = solutionButtons.get(i);
            if (card == null) {
                continue;
            }
            card.setText(slots[i] == null ? "" : String.valueOf(slots[i].getLetter()));
            card.setOnClickListener(new CardClickListener(this));
            // The pin shows only over a filled, locked slot; every other slot hides it.
            solutionImages.get(i).setVisibility(slots[i] != null && slots[i].isLocked() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    void updateCreditText() {
        creditText.setText(String.valueOf(AppPreferences.getInstance().getCredit()));
    }

    /**
     * The credit of a coin that has just appeared.
     */
    void addCoinCredit() {
        addCredits(1);
    }

    /**
     * The credits of the coins that a stopped animation did not show.
     */
    void addCredits(int credits) {
        // Stored first and then shown, so the text always reflects the saved credit.
        AppPreferences.getInstance().addCredit(credits);
        updateCreditText();
    }

    private void stopCoinAnimation() {
        if (coinAnimator != null) {
            coinAnimator.stop();
            // Cleared so that a later stop, from onPause or goToNextLevel, does nothing.
            coinAnimator = null;
        }
    }

    private void addTimeSpent() {
        long now = System.currentTimeMillis();
        // The span since levelStartedAt is added and a new span starts now, so no time is counted
        // twice: a round started at 0 ms and paused at 45000 ms adds 45000.
        AppPreferences.getInstance().addTime(levelKey(), now - levelStartedAt);
        levelStartedAt = now;
    }

    void loadAdRequest() {
        // The emulator is registered as a test device, so ads loaded there are test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adView.loadAd(adRequest);
    }

    /**
     * Saves the solved round, offers the next one and pays a credit for each coin.
     */
    void onLevelFinished() {
        GameDatabase.getInstance().updateRound(currentLevel);
        if (isSoundEnabled()) {
            SoundPlayer.getInstance().play(SoundPlayer.moneyBagSound);
        }
        nextLevelButton.setVisibility(View.VISIBLE);
        showTileRows(false);
        // A new animation each time, growing by 1.2, running 500 ms each way and repeating in
        // reverse without end.
        goToNextLevelAnimation = new ResizeAnimation(nextLevelButton, 1.2f);
        goToNextLevelAnimation.setDuration(500);
        goToNextLevelAnimation.setRepeatMode(Animation.REVERSE);
        goToNextLevelAnimation.setRepeatCount(Animation.INFINITE);
        nextLevelButton.startAnimation(goToNextLevelAnimation);

        // The round's last span is added here; onPause skips solved rounds, so it is not counted
        // again.
        addTimeSpent();
        Analytics.logTimeSpent(this, levelKey());

        coinAnimator = new CoinAnimator(coins, this);
        coinAnimator.start();
    }

    public void goToNextLevel(View view) {
        // Keeps the current picture source.
        goToNextLevel(view, false);
    }

    /**
     * With reopenImagePack the picture source is opened again, as a downloaded pack has become
     * active.
     */
    public void goToNextLevel(View view, boolean reopenImagePack) {
        // Stopped first, so no coin of the finished round is still animating on the new one.
        stopCoinAnimation();
        // Logged under the finished round's key, since currentLevel is still the old round here.
        Analytics.logLevelEvaluation(this, levelKey());
        if (reopenImagePack) {
            // The old source is closed before the new one opens.
            closeImagePack();
            openImagePack();
        }
        for (ImageView coin : coins) {
            coin.setVisibility(View.INVISIBLE);
        }
        nextLevelButton.setVisibility(View.GONE);
        // ResizeAnimation leaves its last size in the layout params.
        ViewGroup.LayoutParams params = nextLevelButton.getLayoutParams();
        params.width = params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        int nextLevel = currentLevel.getLevel() + 1;
        // After the last round, currentLevel and the saved level stay unchanged. With 150 rounds,
        // finishing round 150 gives 151 > 150 and the end view shows; a restart loads round 150
        // again, solved, with its next button.
        if (nextLevel > getMaxLevel()) {
            Analytics.logEvaluationFinished(this, getMaxLevel(), currentLevel.getLevel());
            endOfWordsView.setVisibility(View.VISIBLE);
            checkNewWords();
            return;
        }
        endOfWordsView.setVisibility(View.GONE);
        // Saved before loading, so a restart opens the new round.
        AppPreferences.getInstance().setCurrentLevel(nextLevel);
        currentLevel = GameDatabase.getInstance().loadRound(nextLevel);
        levelText.setText(String.valueOf(nextLevel));
        levelStartedAt = System.currentTimeMillis();
        showTileRows(true);

        buildSolutionRow();
        // updateLetterButtons also saves the new round; the solution cards appear once
        // SolutionRowLayoutListener fills them.
        updateLetterButtons();
        loadPreviews();
        imageExpander.refresh();
    }

    /**
     * Asks the server for image packs not yet played; WordLoadCallback gets the answer.
     */
    void checkNewWords() {
        noNewWordsView.setVisibility(View.GONE);
        newWordsFoundView.setVisibility(View.GONE);
        checkingNewWordsView.setVisibility(View.VISIBLE);
        new NewImagePacksTask(new WordLoadCallback(this)).execute();
    }

    void showNoNewWords() {
        checkingNewWordsView.setVisibility(View.GONE);
        newWordsFoundView.setVisibility(View.GONE);
        noNewWordsView.setVisibility(View.VISIBLE);
    }

    /**
     * Offers the pack for download, also again after a failed download.
     */
    public void offerImagePack(ImagePack pack) {
        // Read by DownloadNewWordsClickListener when its button is tapped, so a new offer replaces
        // the old one.
        offeredImagePack = pack;
        checkingNewWordsView.setVisibility(View.GONE);
        noNewWordsView.setVisibility(View.GONE);
        newWordsFoundView.setVisibility(View.VISIBLE);
    }

    private void initAdView() {
        adView = (AdView) findViewById(R.id.adView);
        // Premium is checked only here and in onResume; pause and destroy also run on the hidden
        // view.
        if (AppPreferences.getInstance().isPremium()) {
            // premium users see no ads
            adView.setVisibility(View.GONE);
        } else {
            adView.setAdListener(new AdClosedListener(this));
            loadAdRequest();
        }
    }

    private void initEndOfWordsView() {
        endOfWordsView = findViewById(R.id.end_of_words);
        noNewWordsView = findViewById(R.id.noNewWordsView);
        checkingNewWordsView = findViewById(R.id.checkingNewWordsView);
        newWordsFoundView = findViewById(R.id.newWordsFoundView);
        findViewById(R.id.checkNewWordsButton).setOnClickListener(new CheckNewWordsClickListener(this));
        findViewById(R.id.downloadNewWordsButton).setOnClickListener(new DownloadNewWordsClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The source is opened before loadPreviews queues the picture loading.
        openImagePack();
        // The round to show is the level saved in AppPreferences.
        currentLevel = GameDatabase.getInstance().loadRound(AppPreferences.getInstance().getCurrentLevel());

        // The rows are built once they have been measured.
        LinearLayout firstRow = (LinearLayout) findViewById(R.id.cards_row_1);
        firstRow.getViewTreeObserver().addOnGlobalLayoutListener(new FirstRowLayoutListener(this, firstRow));
        LinearLayout secondRow = (LinearLayout) findViewById(R.id.cards_row_2);
        secondRow.getViewTreeObserver().addOnGlobalLayoutListener(new SecondRowLayoutListener(this, secondRow, firstRow));
        // The solution row follows the same pattern through its own layout listener.
        buildSolutionRow();
        loadPreviews();

        ImageView expandedImage = (ImageView) findViewById(R.id.image_expanded);
        expandedImage.getViewTreeObserver().addOnPreDrawListener(new PreDrawSizeListener(this, expandedImage));
        imageExpander = new ImageExpander(this);
        imageExpander.refresh();

        creditText = (TextView) findViewById(R.id.credit_text);
        creditText.setOnClickListener(new CreditClickListener(this));
        creditText.setOnLongClickListener(new CreditLongClickListener(this));
        updateCreditText();

        levelText = (TextView) findViewById(R.id.level_text);
        levelText.setText(levelKey());
        levelText.setOnClickListener(new LevelInfoClickListener(this));
        levelText.setOnLongClickListener(new EvaluationLongClickListener(this));

        // The five coins given to CoinAnimator when a round is solved.
        coins = Arrays.asList((ImageView) findViewById(R.id.coin_1), (ImageView) findViewById(R.id.coin_2),
                (ImageView) findViewById(R.id.coin_3), (ImageView) findViewById(R.id.coin_4), (ImageView) findViewById(R.id.coin_5));
        nextLevelButton = findViewById(R.id.next_level_button);
        nextLevelButton.setOnClickListener(new NextLevelClickListener(this));
        // A round solved before the screen was left still offers the next one.
        nextLevelButton.setVisibility(currentLevel.isSolved() ? View.VISIBLE : View.GONE);
        // A solved round hides the tile rows, as onLevelFinished does.
        showTileRows(!currentLevel.isSolved());
        initEndOfWordsView();

        billingHelper = new BillingHelper(this);
        // Setup answers later, on the main thread, through BillingSetupListener; until then every
        // billing call answers unavailable.
        billingHelper.startSetup(new BillingSetupListener(this));
        initAdView();

        AppPreferences.getInstance().setLastOpenedNow();
        Intent scheduleIntent = new Intent(this, ScheduleAlarmsReceiver.class);
        scheduleIntent.setAction("cz.example.poznejslovo.SCHEDULE_ALARMS");
        // The intent names ScheduleAlarmsReceiver directly, so it reaches that receiver whatever
        // its action string.
        sendBroadcast(scheduleIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Purchase results go to the billing helper, everything else to the activity.
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back first closes a zoomed picture, then leaves the game screen.
     */
    @Override
    public void onBackPressed() {
        if (imageExpander.restorable) {
            imageExpander.restoreImage();
        } else {
            if (isSoundEnabled()) {
                SoundPlayer.getInstance().play(SoundPlayer.backSound);
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new span starts here, so time spent away from the screen is never counted.
        levelStartedAt = System.currentTimeMillis();
        if (!AppPreferences.getInstance().isPremium()) {
            adView.resume();
        }
    }

    /**
     * Leaving the screen pays the coins not yet shown and adds the time spent on an unsolved
     * round.
     */
    @Override
    protected void onPause() {
        adView.pause();
        stopCoinAnimation();
        // A solved round's time was already added in onLevelFinished.
        if (!currentLevel.isSolved()) {
            addTimeSpent();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        // The billing service is unbound and the picture source closed before the activity goes.
        billingHelper.dispose();
        closeImagePack();
        super.onDestroy();
    }
}
