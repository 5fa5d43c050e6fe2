/*
 * Robolectric tests with native graphics play MainActivity: opening round one, solving it and
 * moving to level two, coin payouts, buying a revealed letter or removed tiles, zooming previews
 * with their credits, closing picture streams, and storing evaluations. Before each test a real
 * expansion zip is written in which every picture is an 8×8 PNG of one colour taken from its name,
 * so sampling a pixel shows which picture a view holds. start builds an activity and records its
 * controller, and every recorded one is paused afterwards. The GameDatabase and AppPreferences
 * singletons hold rounds, credit and current level; tests check them directly.
 */
package cz.torranix.poznejslovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.Helpers;

import cz.torranix.poznejslovo.data.Source;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Preview ids in entry order: the view at index i shows round.getEntries().get(i).
     */
    private static final int[] PREVIEWS = {R.id.img_1_preview, R.id.img_2_preview, R.id.img_3_preview, R.id.img_4_preview};

    private Application app;
    private GameDatabase db;
    private AppPreferences prefs;
    private MainActivity activity;
    /**
     * Holds every activity opened during a test, including the reopened ones, so each one can be
     * paused at the end.
     */
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    /**
     * The expansion file holds every picture as a small PNG of a colour made from its name.
     */
    @Before
    public void putExpansionInPlace() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = GameDatabase.getInstance();
        prefs = AppPreferences.getInstance();
        File obb = new File(Helpers.generateSaveFileName(app, Helpers.getExpansionAPKFileName(app, true, 10912)));
        obb.getParentFile().mkdirs();
        // A picture can appear in several rounds, and ZipOutputStream rejects a second entry with
        // the same name, so each name is written only once.
        Set<String> names = new HashSet<>();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(obb))) {
            // Goes through every stored level, so whatever round a test opens finds all its
            // pictures.
            for (int level = 1; level <= db.countRounds(); level++) {
                for (Picture picture : db.loadRound(level).getEntries()) {
                    if (names.add(picture.getResName())) {
                        zip.putNextEntry(new ZipEntry("pics-optimized/" + picture.getResName() + ".png"));
                        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(color(picture));
                        // PNG is lossless, so the flat colour comes back unchanged; compress
                        // writes into the open zip entry, which closeEntry then ends.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, zip);
                        zip.closeEntry();
                    }
                }
            }
        }
    }

    private static int color(Picture picture) {
        // The OR forces full alpha, so the colour is opaque and survives PNG untouched; for
        // example, a hash of 0x00123456 gives 0xFF123456, and a negative hash still ends with 0xFF
        // in the top byte.
        return 0xFF000000 | picture.getResName().hashCode();
    }

    private void start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        activity = controller.get();
        // Runs what the activity posted while starting, so the views are filled before the test
        // looks at them.
        settle(100);
    }

    /**
     * Leaving each screen stops its coin timer, which would otherwise pay into the next test.
     */
    @After
    public void leave() {
        for (ActivityController<MainActivity> controller : opened) {
            // Pause is enough here: it stops the timer without finishing the activity.
            controller.pause();
        }
    }

    private void settle(long millis) {
        // Only the looper's virtual clock moves; other threads run in real time, which is why the
        // payout test also sleeps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void assertPreviewsShow(Puzzle round) {
        for (int i = 0; i < 4; i++) {
            ImageView preview = activity.findViewById(PREVIEWS[i]);
            Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
            // Each bitmap is a single colour, so the centre pixel names the picture whatever
            // scaling the activity applied.
            assertEquals(color(round.getEntries().get(i)), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        }
    }

    private String letters(List<Button> buttons) {
        StringBuilder sb = new StringBuilder();
        for (Button button : buttons) {
            // A hidden button adds nothing, so the string holds only tiles still offered or
            // letters already placed.
            sb.append(button.getVisibility() == View.VISIBLE ? button.getText() : "");
        }
        return sb.toString();
    }

    private void clickLetter(char letter) {
        for (Button button : activity.letterButtons) {
            // Takes the first visible button with that letter, so a letter that appears twice uses
            // its copies in order.
            if (button.getVisibility() == View.VISIBLE && button.getText().charAt(0) == letter) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + letter);
    }

    private View bonusButton(int rowId) {
        ViewGroup row = activity.findViewById(rowId);
        // The bonus button is the seventh child of each cards row.
        return row.getChildAt(6);
    }

    /**
     * A player's tap at the middle of the view: it reaches only what is shown there.
     */
    private void tap(View view) {
        // Unlike performClick, a touch sent through the decor view goes through hit testing, so a
        // hidden or covered view never receives it.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates of the view's centre, the point where the touch lands.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        settle(100);
    }

    private int credit() {
        return prefs.getCredit();
    }

    @Test
    public void newGameOpensRoundOneWithItsLettersAndPictures() {
        start();
        Puzzle round = activity.getCurrentLevel();
        assertEquals(1, round.getLevel());
        assertEquals("1", ((TextView) activity.findViewById(R.id.level_text)).getText().toString());
        assertEquals("30", ((TextView) activity.findViewById(R.id.credit_text)).getText().toString());
        String tiles = letters(activity.letterButtons);
        assertEquals(12, tiles.length());
        // Each letter of the word is removed from the tile string once, so a letter used twice
        // needs two tiles.
        for (char letter : round.getWord().toCharArray()) {
            assertTrue(tiles + " lacks " + letter, tiles.indexOf(letter) >= 0);
            tiles = tiles.replaceFirst(String.valueOf(letter), "");
        }
        assertEquals(round.getWord().length(), activity.solutionButtons.size());
        assertEquals("", letters(activity.solutionButtons));
        assertPreviewsShow(round);
        assertEquals(View.GONE, activity.findViewById(R.id.next_level_button).getVisibility());
    }

    @Test
    public void placingTheWordSolvesSavesPaysAndTheNextRoundIsLevelTwo() throws Exception {
        start();
        String word = activity.getCurrentLevel().getWord();

        // a card click puts its letter back
        clickLetter(word.charAt(1));
        assertEquals(String.valueOf(word.charAt(1)), letters(activity.solutionButtons));
        // Clicking the placed card hides it and brings its letter back, which puts all twelve
        // tiles on offer again.
        activity.solutionButtons.get(0).performClick();
        assertEquals("", letters(activity.solutionButtons));
        assertEquals(12, letters(activity.letterButtons).length());

        for (char letter : word.toCharArray()) {
            clickLetter(letter);
        }
        assertEquals(word, letters(activity.solutionButtons));
        assertTrue(db.loadRound(1).isSolved());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.next_level_button).getVisibility());
        // Coins are paid by a timer that does not run on the looper, so the loop sleeps in real
        // time and drains the looper, for up to 50 × 100 ms, until credit reaches 30 + 5 = 35.
        for (int i = 0; i < 50 && credit() < 35; i++) {
            Thread.sleep(100);
            settle(10);
        }
        assertEquals(35, credit());
        assertEquals("35", ((TextView) activity.findViewById(R.id.credit_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.coin_5).getVisibility());

        activity.findViewById(R.id.next_level_button).performClick();
        settle(100);
        Puzzle round = activity.getCurrentLevel();
        assertEquals(2, round.getLevel());
        assertEquals(2, prefs.getCurrentLevel());
        assertEquals("2", ((TextView) activity.findViewById(R.id.level_text)).getText().toString());
        assertEquals(round.getWord().length(), activity.solutionButtons.size());
        // The solution row is rebuilt with exactly one child per letter of the new word, with no
        // cards left over from round one.
        assertEquals(round.getWord().length(), ((ViewGroup) activity.findViewById(R.id.solution_row)).getChildCount());
        assertEquals(12, letters(activity.letterButtons).length());
        assertPreviewsShow(round);
        assertEquals(View.GONE, activity.findViewById(R.id.next_level_button).getVisibility());
        assertTrue(bonusButton(R.id.cards_row_1).isShown());
        assertTrue(bonusButton(R.id.cards_row_2).isShown());
        // The coin shown for the payout is hidden again in the new round, and the credit of 35
        // carries over without a second payout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.coin_5).getVisibility());
        assertEquals(35, credit());
    }

    @Test
    public void coinsPostedWhileTheScreenIsBusyArePaidOnceEach() throws Exception {
        start();
        for (char letter : activity.getCurrentLevel().getWord().toCharArray()) {
            clickLetter(letter);
        }
        // the coin timer ticks on while the main thread does nothing
        Thread.sleep(2000);
        // Everything queued during the two seconds runs at once here; a credit of exactly 35 shows
        // that no coin was paid twice.
        settle(100);
        assertEquals(35, credit());
    }

    @Test
    public void revealSpendsThirtyAndPinsALetterWhileRemovingCostsFifteenEach() {
        start();
        String word = activity.getCurrentLevel().getWord();
        bonusButton(R.id.cards_row_1).performClick();
        // A reveal costs 30 and the credit is exactly 30 at the start, so the credit falls to 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnReveal).performClick();
        assertEquals(0, credit());
        int pinned = -1;
        // The pinned slot is the one whose pin image is visible; with one reveal there is only
        // one.
        for (int i = 0; i < word.length(); i++) {
            if (activity.solutionImages.get(i).getVisibility() == View.VISIBLE) {
                pinned = i;
            }
        }
        assertEquals(String.valueOf(word.charAt(pinned)), letters(activity.solutionButtons));
        // The lock is also saved, as the round reloaded from the database shows.
        assertTrue(db.loadRound(1).getSlots()[pinned].isLocked());
        // the pin marks the card's corner and leaves its middle to the letter
        View card = (View) activity.solutionImages.get(pinned).getParent();
        Bitmap drawn = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(drawn));
        int pin = app.getResources().getColor(R.color.pin, null);
        // (w/8, w/8) lies in the card's upper left corner, where the pin is drawn, while the
        // centre holds the letter and must differ.
        assertEquals(pin, drawn.getPixel(card.getWidth() / 8, card.getWidth() / 8));
        assertNotEquals(pin, drawn.getPixel(card.getWidth() / 2, card.getHeight() / 2));

        // without credit the removal is refused
        bonusButton(R.id.cards_row_2).performClick();
        settle(100);
        Dialog refused = ShadowDialog.getLatestDialog();
        // With no credit, the dialog disables the purchase and shows the hint about buying credit.
        assertFalse(refused.findViewById(R.id.btnReduce).isEnabled());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.buyCreditHint).getVisibility());
        refused.findViewById(R.id.btnCancel).performClick();

        prefs.addCredit(30);
        int remaining = activity.countRemainingLetters();
        bonusButton(R.id.cards_row_2).performClick();
        Dialog prune = ShadowDialog.getLatestDialog();
        ((Spinner) prune.findViewById(R.id.cards_spinner)).setSelection(1);
        settle(100);
        assertEquals("30", ((TextView) prune.findViewById(R.id.pruneCardsPrize)).getText().toString());
        prune.findViewById(R.id.btnReduce).performClick();
        assertEquals(0, credit());
        assertEquals(remaining - 2, activity.countRemainingLetters());
        // Twelve tiles, minus the revealed one now in its slot, minus the two removed, leaves 11 −
        // 2 = 9.
        assertEquals(11 - 2, letters(activity.letterButtons).length());
        // what is left still spells the word
        for (int i = 0; i < word.length(); i++) {
            // The pinned letter is already placed, so only the other positions are clicked.
            if (i != pinned) {
                clickLetter(word.charAt(i));
            }
        }
        assertTrue(activity.getCurrentLevel().isSolved());
    }

    @Test
    public void aSolvedRoundSellsNoHintsAlsoWhenReopened() {
        // 60 credit would pay for either hint, so a missing dialog can only come from the round
        // being solved.
        prefs.addCredit(60);
        start();
        for (char letter : activity.getCurrentLevel().getWord().toCharArray()) {
            clickLetter(letter);
        }
        assertEquals(0, activity.countRemainingLetters());
        // The second pass runs on a fresh activity that reloads the solved round from the
        // database.
        for (int opened = 0; opened < 2; opened++) {
            tap(bonusButton(R.id.cards_row_1));
            tap(bonusButton(R.id.cards_row_2));
            // The test opened no dialog earlier, so null shows that neither tap opened one.
            assertNull(ShadowDialog.getLatestDialog());
            start();
        }
    }

    @Test
    public void zoomingAPreviewShowsThePictureWithItsCreditAndClosesAgain() {
        int level = 1;
        int index = 0;
        // The labelled break leaves level and index on the first picture with an author, so the
        // test needs such a picture to exist.
        search:
        for (; level <= db.countRounds(); level++) {
            for (index = 0; index < 4; index++) {
                if (db.loadRound(level).getEntries().get(index).getAuthorName() != null) {
                    break search;
                }
            }
        }
        // Saving the level before start makes the activity open that round.
        prefs.setCurrentLevel(level);
        start();
        Picture picture = activity.getCurrentLevel().getEntries().get(index);
        View preview = activity.findViewById(PREVIEWS[index]);
        preview.performClick();
        // The longer settle gives the zoom time to finish before its views are checked.
        settle(1000);
        ImageView expanded = activity.findViewById(R.id.image_expanded);
        TextView copyright = activity.findViewById(R.id.image_expanded_copyright);
        assertEquals(View.VISIBLE, expanded.getVisibility());
        Bitmap shown = ((BitmapDrawable) expanded.getDrawable()).getBitmap();
        assertEquals(color(picture), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertEquals(View.VISIBLE, copyright.getVisibility());
        assertEquals("\u00a9 " + picture.getAuthorName() + " - " + picture.getAuthorSite(), copyright.getText().toString());
        // The preview is hidden while its enlarged copy is shown and comes back when that copy
        // closes.
        assertEquals(View.INVISIBLE, preview.getVisibility());

        expanded.performClick();
        settle(1000);
        assertEquals(View.INVISIBLE, expanded.getVisibility());
        assertEquals(View.INVISIBLE, copyright.getVisibility());
        assertEquals(View.VISIBLE, preview.getVisibility());

        // Back closes the zoomed picture before it leaves the screen.
        preview.performClick();
        settle(1000);
        // The first back press only closes the zoom; the second finishes the activity.
        activity.onBackPressed();
        settle(1000);
        assertEquals(View.INVISIBLE, expanded.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void zoomingClosesThePictureStreamsAndAMissingPictureKeepsTheGameRunning() {
        start();
        Source file = activity.getImagePack();
        String missing = "pics-optimized/" + activity.getCurrentLevel().getEntries().get(1).getResName() + ".png";
        // A one-element array lets the anonymous classes change the count, which goes up on each
        // open and down on each close.
        int[] open = {0};
        activity.imagePack = new Source() {
            @Override
            public InputStream open(String name) throws IOException {
                if (name.equals(missing)) {
                    // Null stands for an entry missing from the pack.
                    return null;
                }
                open[0]++;
                return new FilterInputStream(file.open(name)) {
                    @Override
                    public void close() throws IOException {
                        open[0]--;
                        super.close();
                    }
                };
            }

            @Override
            public void close() {
            }
        };
        ImageView expanded = activity.findViewById(R.id.image_expanded);
        activity.findViewById(PREVIEWS[0]).performClick();
        settle(1000);
        Bitmap shown = ((BitmapDrawable) expanded.getDrawable()).getBitmap();
        assertEquals(color(activity.getCurrentLevel().getEntries().get(0)), shown.getPixel(0, 0));
        // A count back at zero shows that every stream opened for the zoom was closed.
        assertEquals(0, open[0]);

        expanded.performClick();
        settle(1000);
        activity.findViewById(PREVIEWS[1]).performClick();
        settle(1000);
        // Zooming the missing picture still shows the zoom view and throws nothing, so the game
        // keeps running.
        assertEquals(View.VISIBLE, expanded.getVisibility());
    }

    @Test
    public void evaluationDialogStoresRatingsAndShowsThemAgain() {
        start();
        // A long click on the level number opens the evaluation dialog for the current round.
        activity.findViewById(R.id.level_text).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.img2_rb4)).setChecked(true);
        ((RadioButton) dialog.findViewById(R.id.total_rb3)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.verbal_evaluation)).setText("těžké");
        dialog.findViewById(R.id.btnSave).performClick();
        assertFalse(dialog.isShowing());
        // img2_rb4 stores 4 for image 2 of level "1", while image 1, never rated, reads −1.
        assertEquals(4, prefs.getLevelImg("1", 2));
        assertEquals(-1, prefs.getLevelImg("1", 1));
        assertEquals(3, prefs.getLevelTotal("1"));
        assertEquals("těžké", prefs.getLevelVerbal("1"));

        // Reopening the dialog must fill it again from the stored ratings and text.
        activity.findViewById(R.id.level_text).performLongClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotNull(again);
        assertTrue(((RadioButton) again.findViewById(R.id.img2_rb4)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.total_rb3)).isChecked());
        assertEquals("těžké", ((EditText) again.findViewById(R.id.verbal_evaluation)).getText().toString());
    }
}
