/*
 * Holds one level's word-building state: a grid of letter tiles (tiles) and one slot per letter of
 * the upper-cased word (slots). Tiles move between the two arrays, keeping their grid index,
 * through useTile and returnTile. revealRandomLetter places and locks a correct tile, and
 * removeExtraTile deletes one tile the word does not need. Each placement rechecks the word and
 * may set solved, after which all four of these mutators do nothing.
 */
package cz.torranix.poznejslovo;

import cz.privetix.util.DebugLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class Puzzle {

    private static final DebugLogger log = new DebugLogger(Puzzle.class.getSimpleName(), false);

    private Random random = new Random();

    private final int level;
    private final String word;
    private final List<Picture> entries;

    private boolean solved;

    private final Tile[] tiles;
    private final Tile[] slots;

    public Puzzle(int level, String word, List<Picture> entries) {
        this(
                level,
                word,
                entries,
                false,
                createTiles(word.toUpperCase()),
                new Tile[word.length()]);
    }

    /**
     * Also used to rebuild a given state; the arrays are stored as passed, not copied, and
     * getTiles and getSlots return those same arrays.
     */
    public Puzzle(int level, String word, List<Picture> entries, boolean solved, Tile[] tiles, Tile[] slots) {
        this.level = level;
        this.word = word.toUpperCase();
        this.entries = entries;
        this.solved = solved;
        this.tiles = tiles;
        this.slots = slots;
    }

    /**
     * Shuffles the twelve grid positions and puts the word's letters at the first positions of
     * that order, filling the rest from LetterGenerator. Example: a five-letter word lands in five
     * random cells, and the other seven cells get generated letters.
     */
    private static Tile[] createTiles(String word) {
        List<Integer> indexes = new ArrayList<Integer>();

        for (int i = 0; i < 12; i++) {
            indexes.add(i);
        }

        Utils.shuffle(indexes);

        LetterGenerator generator = new LetterGenerator();
        Tile[] tiles = new Tile[12];

        for (int i = 0; i < indexes.size(); i++) {
            Integer currentIndex = indexes.get(i);

            if (i < word.length()) {
                tiles[currentIndex] = new Tile(currentIndex, word.charAt(i));
            } else {
                tiles[currentIndex] = new Tile(currentIndex, generator.nextLetter());
            }
        }

        return tiles;
    }

    /**
     * Tile does not override equals or hashCode, so the set hashes by identity and tiles with the
     * same letter stay distinct.
     */
    private Set<Tile> tileSet() {
        Set<Tile> tileSet = new HashSet<Tile>();

        for (Tile tile : tiles) {
            if (tile != null) {
                tileSet.add(tile);
            }
        }

        return tileSet;
    }

    /**
     * Sends every unlocked placed tile back to its grid cell, leaving only revealed letters in the
     * slots.
     */
    private void removeUnlocked() {
        for (int slotIndex = 0; slotIndex < slots.length; slotIndex++) {
            if (slots[slotIndex] != null && !slots[slotIndex].isLocked()) {
                returnTile(slotIndex);
            }
        }
    }

    private List<Integer> emptySlotIndexes() {
        List<Integer> indexes = new ArrayList<Integer>();

        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                indexes.add(i);
            }
        }

        return indexes;
    }

    /**
     * Any empty slot or differing letter among the first word.length() slots means not solved.
     */
    private boolean matchesWord() {
        for (int i = 0; i < word.length(); i++) {
            if (slots[i] == null) {
                return false;
            }

            if (slots[i].getLetter() != word.charAt(i)) {
                return false;
            }
        }

        return true;
    }

    private Integer nextEmptySlot() {
        for (int i = 0; i < word.length(); i++) {
            if (slots[i] == null) {
                return i;
            }
        }

        return null;
    }

    /**
     * Clears unlocked slots first so every empty slot's letter is counted, then removes one
     * matching tile per empty slot from a working set. Whatever remains is surplus, and one
     * surplus tile, in set iteration order, is deleted from the grid. Example: CAT with no locks
     * leaves nine of twelve tiles, and one of those nine is removed.
     */
    public void removeExtraTile() {
        if (solved) {
            return;
        }

        removeUnlocked();

        Set<Tile> tileSet = tileSet();

        for (int i = 0; i < word.length(); i++) {
            if (slots[i] != null) {
                continue;
            }

            char letter = word.charAt(i);

            for (Tile tile : tileSet) {
                if (tile.getLetter() == letter) {
                    tileSet.remove(tile);
                    break;
                }
            }
        }

        // When every remaining tile is needed, nothing is removed.
        if (!tileSet.isEmpty()) {
            Tile extraTile = tileSet.iterator().next();
            tiles[extraTile.index] = null;
        }
    }

    /**
     * Moves the tile at a grid index into the leftmost empty slot, and does nothing for an empty
     * cell. When every slot is full, the tile stays on the grid, but the word is still rechecked.
     */
    public void useTile(int tileIndex) {
        if (solved) {
            return;
        }

        Tile tile = tiles[tileIndex];

        if (tile == null) {
            return;
        }

        Integer emptySlotIndex = nextEmptySlot();

        if (emptySlotIndex != null) {
            slots[emptySlotIndex] = tile;
            tiles[tileIndex] = null;
        }

        if (matchesWord()) {
            log.debug("finished after using '" + tile.getLetter() + "'");
            solved = true;
        } else {
            log.debug("not finished after using '" + tile.getLetter() + "'");
        }
    }

    public int countTiles() {
        int count = 0;

        for (Tile tile : tiles) {
            if (tile != null) {
                count++;
            }
        }

        return count;
    }

    /**
     * Empty and locked slots are left as they are; otherwise the tile goes back to the grid cell
     * its index names.
     */
    public void returnTile(int slotIndex) {
        if (solved) {
            return;
        }

        Tile tile = slots[slotIndex];

        if (tile != null && !tile.isLocked()) {
            slots[slotIndex] = null;
            tiles[tile.getIndex()] = tile;
        }
    }

    public int countPlaced() {
        int count = 0;

        for (Tile tile : slots) {
            if (tile != null) {
                count++;
            }
        }

        return count;
    }

    /**
     * Puts a random empty slot's correct letter there by moving the first grid tile with that
     * letter and locking it, so later returns keep it. nextInt needs at least one empty slot and
     * throws IllegalArgumentException with none.
     */
    public void revealRandomLetter() {
        if (solved) {
            return;
        }

        removeUnlocked();

        List<Integer> emptySlots = emptySlotIndexes();
        Integer randomSlotIndex = emptySlots.get(random.nextInt(emptySlots.size()));
        char letter = word.charAt(randomSlotIndex);

        for (Tile tile : tiles) {
            if (tile != null && tile.getLetter() == letter) {
                slots[randomSlotIndex] = tile;
                tiles[tile.index] = null;
                tile.lock();
                break;
            }
        }

        if (matchesWord()) {
            solved = true;
        }
    }

    /**
     * Scans the whole slots array rather than only the word's length, returning null when no slot
     * is empty.
     */
    public Integer firstEmptySlot() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                return i;
            }
        }

        return null;
    }

    public String getWord() {
        return word;
    }

    public int getLevel() {
        return level;
    }

    public List<Picture> getEntries() {
        return entries;
    }

    public Tile[] getTiles() {
        return tiles;
    }

    public Tile[] getSlots() {
        return slots;
    }

    public boolean isSolved() {
        return solved;
    }

    public int countLocked() {
        int count = 0;

        for (Tile tile : slots) {
            if (tile.isLocked()) {
                count++;
            }
        }

        return count;
    }
}
