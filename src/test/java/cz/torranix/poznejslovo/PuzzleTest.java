/*
 * Plain JUnit tests of Puzzle's tile and slot rules, with no Robolectric: puzzle builds a fixed
 * twelve-tile board for the word les with three empty slots, and slots renders the slots as
 * letters with '_' for an empty one. Each test makes a sequence of moves and checks the slots and
 * the board after it.
 */
package cz.torranix.poznejslovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class PuzzleTest {

    /**
     * The word LES over the tiles S E L X E A Y L O P R T (index 0 to 11).
     */
    static Puzzle puzzle(int level) {
        String letters = "SELXEAYLOPRT";
        Tile[] tiles = new Tile[12];
        for (int i = 0; i < 12; i++) {
            tiles[i] = new Tile(i, letters.charAt(i));
        }
        // Tile ids equal their board index, and the slots array is as long as the word.
        return new Puzzle(level, "les", Collections.<Picture>emptyList(), false, tiles, new Tile[3]);
    }

    static String slots(Puzzle puzzle) {
        StringBuilder sb = new StringBuilder();
        for (Tile tile : puzzle.getSlots()) {
            sb.append(tile == null ? '_' : tile.getLetter());
        }
        return sb.toString();
    }

    @Test
    public void tilesFillTheLeftmostSlotGoBackToTheirPlaceAndOnlyTheWordSolves() {
        Puzzle puzzle = puzzle(1);
        // Tiles 2, 0 and 1 fill slots 0, 1 and 2 in turn, giving L S E; with no empty slot left,
        // useTile(4) leaves E on the board.
        puzzle.useTile(2);
        puzzle.useTile(0);
        puzzle.useTile(1);
        assertEquals("LSE", slots(puzzle));
        assertFalse(puzzle.isSolved());
        assertNull(puzzle.firstEmptySlot());
        puzzle.useTile(4);
        assertEquals('E', puzzle.getTiles()[4].getLetter());

        // Returning slot 1 puts S back on tile 0, where it came from, and slot 1 becomes the
        // leftmost empty one.
        puzzle.returnTile(1);
        assertEquals('S', puzzle.getTiles()[0].getLetter());
        assertEquals(Integer.valueOf(1), puzzle.firstEmptySlot());
        puzzle.returnTile(2);
        puzzle.useTile(4);
        puzzle.useTile(0);
        assertEquals("LES", slots(puzzle));
        assertTrue(puzzle.isSolved());
        assertEquals(9, puzzle.countTiles());

        // a solved word stays as it is
        puzzle.returnTile(0);
        puzzle.useTile(1);
        assertEquals("LES", slots(puzzle));
    }

    @Test
    public void revealedLettersAreRightLockedAndStayPut() {
        Puzzle puzzle = puzzle(1);
        // Tile 3 is X, not in the word; after the reveal it is back on the board and one right
        // letter sits locked in its slot, which returnTile cannot free.
        puzzle.useTile(3);
        puzzle.revealRandomLetter();
        assertEquals('X', puzzle.getTiles()[3].getLetter());
        String placed = slots(puzzle).replace("_", "");
        assertEquals(1, placed.length());
        int slot = slots(puzzle).indexOf(placed);
        assertEquals("LES".charAt(slot), placed.charAt(0));
        assertTrue(puzzle.getSlots()[slot].isLocked());
        puzzle.returnTile(slot);
        assertEquals(1, puzzle.countPlaced());

        puzzle.revealRandomLetter();
        puzzle.revealRandomLetter();
        assertEquals("LES", slots(puzzle));
        assertTrue(puzzle.isSolved());
        assertEquals(3, puzzle.countLocked());
    }

    @Test
    public void removingExtraTilesKeepsOneTileForEachLetterStillNeeded() {
        Puzzle puzzle = puzzle(1);
        puzzle.useTile(3);
        for (int i = 0; i < 12; i++) {
            // Twelve calls are more than the nine tiles not needed, so the later ones must leave
            // the board as it is; the X in slot 0 is cleared too.
            puzzle.removeExtraTile();
        }
        assertEquals("___", slots(puzzle));
        char[] left = new char[3];
        int n = 0;
        for (Tile tile : puzzle.getTiles()) {
            if (tile != null) {
                left[n++] = tile.getLetter();
            }
        }
        Arrays.sort(left);
        assertEquals("ELS", new String(left));
    }
}
