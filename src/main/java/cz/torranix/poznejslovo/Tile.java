/*
 * A letter tile that keeps its grid cell index, so Puzzle can return it there, and a one-way
 * locked flag that Puzzle sets when revealing a letter.
 */
package cz.torranix.poznejslovo;

public class Tile {

    private boolean locked = false;

    final int index;
    private char letter;

    public Tile(int index, char letter) {
        this.index = index;
        this.letter = letter;
    }

    public char getLetter() {
        return letter;
    }

    public int getIndex() {
        return index;
    }

    public boolean isLocked() {
        return locked;
    }

    public void lock() {
        locked = true;
    }

}
