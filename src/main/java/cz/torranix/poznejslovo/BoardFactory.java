/*
 * Builds the 100 puzzles of a 10 by 10 board from the picture catalog's groups, taking all the
 * puzzles of each column from one group.
 */
package cz.torranix.poznejslovo;

import cz.privetix.util.DebugLogger;
import cz.torranix.poznejslovo.data.NamedItems;
import cz.torranix.poznejslovo.data.PictureCatalog;

import java.util.LinkedList;
import java.util.List;

public class BoardFactory {

    private static final DebugLogger log = new DebugLogger(BoardFactory.class.getSimpleName(), false);

    public static Puzzle[] createBoard() {
        List<LinkedList<NamedItems>> groups = PictureCatalog.buildAllGroups();
        return buildBoard(groups, 10, 10);
    }

    /**
     * Column j always draws from groups.get(j) and pops its last item, so each of the first cols
     * groups needs at least rows items or getLast throws; the groups are emptied in place. Ids run
     * from 1 to rows*cols in row order, so row 2, column 2 gets id 23 at index 22.
     */
    private static Puzzle[] buildBoard(List<LinkedList<NamedItems>> groups, int rows, int cols) {

        Puzzle[] pieces = new Puzzle[rows * cols];
        int id = 0;
        for (int i = 0; i < rows; ++i) {
            for (int j = 0; j < cols; ++j) {
                ++id;
                LinkedList<NamedItems> currentList = groups.get(j);
                NamedItems lastItem = currentList.getLast();
                currentList.removeLast();
                pieces[id - 1] = new Puzzle(id, lastItem.getName(), lastItem.getItems());
            }
        }
        return pieces;
    }
}
