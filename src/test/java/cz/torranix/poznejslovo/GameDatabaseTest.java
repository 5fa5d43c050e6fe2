/*
 * Saves a round through the shared GameDatabase, changes it and reloads it by level, checking that
 * the word, the four pictures with their null fields, the basket with its gaps, the locked slot
 * and the solved flag all survive. The round reuses the tiles and slots of PuzzleTest.puzzle(101).
 * The basket helper matches PuzzleTest.slots, so both sides compare as short strings.
 */
package cz.torranix.poznejslovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameDatabaseTest {

    private static String basket(Puzzle round) {
        StringBuilder sb = new StringBuilder();
        for (Tile tile : round.getTiles()) {
            // An empty basket position becomes '_', so removed tiles keep their places; with tiles
            // 0 and 4 emptied the basket reads "_ELX_AYLOPRT".
            sb.append(tile == null ? '_' : tile.getLetter());
        }
        return sb.toString();
    }

    @Test
    public void roundKeepsItsPicturesLockedLettersAndBasketAcrossSaveAndLoad() {
        GameDatabase db = GameDatabase.getInstance();
        List<Picture> pictures = Arrays.asList(new Picture("pic_les_1", "jehličnatý les", "Jan Novák", "Flickr"),
                new Picture("pic_les_2", null, null, null), new Picture("pic_les_3", "les rukou", null, null),
                new Picture("pic_les_4", "lesní cesta", "Eva", "Wikimedia Commons"));
        Puzzle puzzle = PuzzleTest.puzzle(101);
        // The word is passed as "les" and read back as "LES", so the stored or loaded word is
        // upper case.
        Puzzle round = new Puzzle(101, "les", pictures, false, puzzle.getTiles(), puzzle.getSlots());
        db.saveRound(round);
        assertEquals(101, db.countRounds());

        // L placed but free to go back, E removed from the basket, S revealed
        round.useTile(2);
        round.getTiles()[4] = null;
        // The tile is moved into slot 2 before its basket position is cleared, or the slot would
        // receive null.
        round.getSlots()[2] = round.getTiles()[0];
        round.getTiles()[0] = null;
        round.getSlots()[2].lock();
        db.updateRound(round);

        Puzzle loaded = db.loadRound(101);
        assertEquals("LES", loaded.getWord());
        assertFalse(loaded.isSolved());
        // The L placed by useTile(2) is back at basket index 2 and slot 0 is empty, so an unlocked
        // placed letter returns to the basket on reload, while the locked S stays in its slot.
        assertEquals("_ELX_AYLOPRT", basket(loaded));
        assertEquals("__S", PuzzleTest.slots(loaded));
        assertTrue(loaded.getSlots()[2].isLocked());
        for (int i = 0; i < 4; i++) {
            Picture expected = pictures.get(i);
            Picture actual = loaded.getEntries().get(i);
            assertEquals(expected.getResName(), actual.getResName());
            assertEquals(expected.getDescription(), actual.getDescription());
            assertEquals(expected.getAuthorName(), actual.getAuthorName());
            assertEquals(expected.getAuthorSite(), actual.getAuthorSite());
        }

        // L goes to slot 0 and E to slot 1; with the locked S in slot 2 the slots spell LES and
        // the round counts as solved.
        loaded.useTile(2);
        loaded.useTile(1);
        assertTrue(loaded.isSolved());
        db.updateRound(loaded);
        assertTrue(db.loadRound(101).isSolved());
    }
}
