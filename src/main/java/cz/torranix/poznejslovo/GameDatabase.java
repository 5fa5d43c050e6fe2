/*
 * Keeps puzzle rounds, four pictures per round and image-pack statuses in SQLite through one
 * shared helper that init creates and opens. A round row holds its level as key, a finished flag,
 * the word and two board strings. The basket string has twelve characters with '_' for an empty
 * slot. The solution_fixed string has one character per slot, with '_' for an unlocked or empty
 * slot. Saving encodes a Puzzle into these strings, and loadRound decodes them and joins the
 * pictures. Building the schema, on first open, reset or downgrade, also seeds every round from
 * BoardFactory.
 */
package cz.torranix.poznejslovo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import cz.privetix.util.DebugLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GameDatabase extends SQLiteOpenHelper {

    private static final DebugLogger log = new DebugLogger(GameDatabase.class.getSimpleName(), false);

    /**
     * Null until init runs.
     */
    private static GameDatabase inst;

    private GameDatabase(Context context) {
        // Schema version 4. An upgrade from version 3 adds image_packs, and any downgrade rebuilds
        // everything.
        super(context, "PoznejSlovo", null, 4);
    }

    public static GameDatabase getInstance() {
        return inst;
    }

    private String readString(Cursor c, int pos) {
        String s;
        try {
            s = c.getString(pos);
        } catch (Throwable t) {
            s = null;
            log.warning(t.getClass().getName() + ": " + t.getMessage());
        }
        return s;
    }

    /**
     * Encodes one character per slot: a locked tile gives its letter, and an empty or unlocked
     * slot gives '_'. So slots [A locked, empty, B unlocked] encode as "A__".
     */
    private String encodeSolution(Tile[] slots) {
        StringBuilder sb = new StringBuilder();
        for (Tile t : slots) {
            if (t != null && t.isLocked()) {
                sb.append(t.getLetter());
            } else {
                sb.append('_');
            }
        }
        return sb.toString();
    }

    public static void init(Context context) {
        log.info("Initializing " + GameDatabase.class.getSimpleName());
        inst = new GameDatabase(context);
        // Opening a writable database here makes SQLiteOpenHelper run onCreate or onUpgrade during
        // init rather than on the first query.
        inst.getWritableDatabase();
    }

    private void createTables(SQLiteDatabase db) {
        // level is the primary key, so each level has at most one round row.
        String sql = String.format(
                "CREATE TABLE %s (%s INTEGER NOT NULL PRIMARY KEY, %s INTEGER NOT NULL, %s TEXT NOT NULL, %s TEXT NOT NULL, %s TEXT NOT NULL)",
                "game_rounds",
                "level",
                "finished",
                "correct_solution",
                "solution_fixed",
                "basket"
        );
        db.execSQL(sql);
        // Picture rows have no key and link to a round only by the g_r_level value.
        sql = String.format(
                "CREATE TABLE %s (%s INTEGER NOT NULL, %s TEXT NOT NULL, %s TEXT, %s TEXT, %s TEXT)",
                "pictures",
                "g_r_level",
                "res_name",
                "desc",
                "author_name",
                "author_site"
        );
        db.execSQL(sql);

        // id is the primary key, so each pack id can be stored once.
        sql = String.format(
                "CREATE TABLE %s (%s LONG NOT NULL PRIMARY KEY, %s STRING NOT NULL)",
                "image_packs",
                "id",
                "status"
        );
        db.execSQL(sql);
    }

    /**
     * Accepts exactly 12 characters, and each non-'_' becomes a Tile at its own position. For
     * example, "AB__________" gives A at 0, B at 1 and ten nulls.
     */
    private Tile[] decodeBasket(String encodedBasket) {
        Tile[] basket = new Tile[12];
        if (encodedBasket.length() != 12) {
            throw new IllegalArgumentException("Illegal size of '" + encodedBasket + "' (expected 12)");
        }
        for (int i = 0; i < encodedBasket.length(); ++i) {
            char letter = encodedBasket.charAt(i);
            basket[i] = (letter != '_' ? new Tile(i, letter) : null);
        }
        return basket;
    }

    /**
     * Letters become locked tiles with index -1, so they point to no basket slot, while '_' stays
     * null.
     */
    private Tile[] decodeSolution(String encodedSolution, Tile[] basket) {
        Tile[] solution = new Tile[encodedSolution.length()];

        for (int i = 0; i < encodedSolution.length(); ++i) {
            char letter = encodedSolution.charAt(i);
            if (letter == '_') {
                solution[i] = null;
            } else {
                Tile t = new Tile(-1, letter);
                t.lock();
                solution[i] = t;
            }
        }
        return solution;
    }

    /**
     * Like readString, returns null and logs a warning on a read error. loadRound's finished check
     * then sees false.
     */
    private Integer readInt(Cursor c, int pos) {
        Integer i;
        try {
            i = c.getInt(pos);
        } catch (Throwable t) {
            i = null;
            log.warning(t.getClass().getName() + ": " + t.getMessage());
        }
        return i;
    }

    /**
     * Requires exactly four rows for the level; zero rows throw, and so do three or five.
     */
    private List<Picture> loadPictures(String level) {
        String[] cols = new String[]{"res_name", "desc", "author_name", "author_site"};
        String[] whereArgs = new String[]{level};
        Cursor c = getReadableDatabase().query("pictures",
                cols,
                "g_r_level=?",
                whereArgs,
                null,
                null,
                null
        );
        try {
            if (c.moveToFirst()) {
                List<Picture> out = new ArrayList<>(4);
                do {
                    Picture p = new Picture(
                            readString(c, 0),
                            readString(c, 1),
                            readString(c, 2),
                            readString(c, 3)
                    );
                    out.add(p);
                } while (c.moveToNext());
                if (out.size() != 4) {
                    throw new RuntimeException("illegal number of pictures (" + out.size() + ") found for level=" + level);
                }
                return out;
            } else {
                throw new RuntimeException("no pictures found for level=" + level);
            }
        } finally {
            // The finally block closes the cursor on the throwing paths too.
            c.close();
        }
    }

    /**
     * Drops and rebuilds all three tables and reseeds them, so every saved round state and pack
     * status is lost.
     */
    private void recreateSchema(SQLiteDatabase db) {
        dropTables(db);
        createTables(db);
        insertSeedData(db);
    }

    private void insertSeedData(SQLiteDatabase db) {
        log.info("inserting data (batch 1)");
        for (Puzzle r : BoardFactory.createBoard()) {
            insertRound(r, db);
        }
    }

    /**
     * Reads the round's first four entries, and a list shorter than four throws from get. A null
     * description, author name or site is left out, so its column stays NULL.
     */
    private ContentValues[] toContentValues(Puzzle round) {
        ContentValues[] cv = new ContentValues[4];
        int level = round.getLevel();
        for (int i = 0; i < 4; ++i) {
            Picture pic = round.getEntries().get(i);
            ContentValues img = new ContentValues();
            img.put("g_r_level", level);
            img.put("res_name", pic.getResName());
            if (pic.getDescription() != null) {
                img.put("desc", pic.getDescription());
            }
            if (pic.getAuthorName() != null) {
                img.put("author_name", pic.getAuthorName());
            }
            if (pic.getAuthorSite() != null) {
                img.put("author_site", pic.getAuthorSite());
            }
            cv[i] = img;
        }
        return cv;
    }

    /**
     * The result has one character per tile, so a round needs exactly 12 tiles for decodeBasket to
     * read its basket back. Any placed letter that is not locked is written back at its tile's
     * index.
     */
    private String encodeBasketState(Puzzle round) {
        char[] basket = new char[round.getTiles().length];

        for (int i = 0; i < round.getTiles().length; ++i) {
            Tile x = round.getTiles()[i];
            basket[i] = x != null ? x.getLetter() : '_';
        }

        // letters placed in the solution but not locked go back to their basket slot
        for (Tile t : round.getSlots()) {
            if (t == null) {
                continue;
            }
            if (!t.isLocked()) {
                // An unlocked tile's index must fall inside the basket array. Tiles built by
                // decodeSolution are locked and never reach this line.
                basket[t.getIndex()] = t.getLetter();
            }
        }
        return String.valueOf(basket);
    }

    private void dropTables(SQLiteDatabase db) {
        log.debug("droping tables");
        // IF EXISTS lets these drops run on a new or partly built database.
        String sql = "DROP TABLE IF EXISTS game_rounds";
        db.execSQL(sql);
        sql = "DROP TABLE IF EXISTS pictures";
        db.execSQL(sql);
        sql = "DROP TABLE IF EXISTS image_packs";
        db.execSQL(sql);
    }

    /**
     * Returns null when there is no round row for the level. loadPictures runs first, though, and
     * throws if the level lacks its four pictures.
     */
    public Puzzle loadRound(int level) {
        String levelStr = String.valueOf(level);
        List<Picture> pictures = loadPictures(levelStr);
        Puzzle r = null;
        String[] cols = new String[]{"finished", "correct_solution", "basket", "solution_fixed"};
        String[] whereArgs = new String[]{levelStr};
        Cursor c = getReadableDatabase().query("game_rounds",
                cols,
                "level=?",
                whereArgs,
                null,
                null,
                null
        );
        try {
            if (c.moveToFirst()) {
                // Only a stored 1 counts as finished; 0 or an unreadable value gives false.
                boolean finished = Integer.valueOf(1).equals(readInt(c, 0));
                String word = readString(c, 1);
                String encodedBasket = readString(c, 2);
                Tile[] basket = decodeBasket(encodedBasket);
                Tile[] solution = decodeSolution(readString(c, 3), basket);

                r = new Puzzle(
                        level,
                        word,
                        pictures,
                        finished,
                        basket,
                        solution
                );
            } else {
                log.warning("No GameRound found for level " + level);
            }
        } finally {
            c.close();
        }
        return r;
    }

    public void saveRound(Puzzle r) {
        SQLiteDatabase db = getWritableDatabase();
        insertRound(r, db);
    }

    public void insertRound(Puzzle r, SQLiteDatabase db) {
        ContentValues round = new ContentValues();
        round.put("level", r.getLevel());
        // New rows always start unfinished, whatever the Puzzle holds; only updateRound records
        // solving.
        round.put("finished", false);
        round.put("correct_solution", r.getWord());
        round.put("solution_fixed", encodeSolution(r.getSlots()));
        round.put("basket", encodeBasketState(r));
        ContentValues[] imgs = toContentValues(r);
        // The round row and its four picture rows share one transaction. An exception before
        // setTransactionSuccessful rolls all of them back.
        db.beginTransaction();
        try {
            db.insert("game_rounds", null, round);
            for (ContentValues img : imgs) {
                db.insert("pictures", null, img);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sets every stored pack, the active one included, to PROCESSED, since the update has no WHERE
     * clause. It then inserts id as ACTIVE, all in one transaction.
     */
    public void setActivePack(Long id) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues oldActivePackToProcessed = new ContentValues();
            oldActivePackToProcessed.put("status", WordStatus.PROCESSED.name());
            db.update("image_packs", oldActivePackToProcessed, null, null);
            ContentValues imagePackStatus = new ContentValues();
            imagePackStatus.put("id", id);
            imagePackStatus.put("status", WordStatus.ACTIVE.name());
            db.insert("image_packs", null, imagePackStatus);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Counts rows with a compiled statement and narrows the long result to int.
     */
    public int countRounds() {
        String sql = String.format("SELECT COUNT(*) FROM %s", "game_rounds");
        SQLiteDatabase db = getReadableDatabase();
        SQLiteStatement statement = db.compileStatement(sql);
        long count = statement.simpleQueryForLong();
        statement.close();
        return (int) count;
    }

    /**
     * Rewrites only the finished flag and both board strings for the round's level, and the word
     * and pictures stay as inserted. With no row for that level, nothing changes.
     */
    public void updateRound(Puzzle r) {
        ContentValues round = new ContentValues();
        round.put("finished", r.isSolved());
        round.put("solution_fixed", encodeSolution(r.getSlots()));
        round.put("basket", encodeBasketState(r));

        String[] whereArgs = new String[]{String.valueOf(r.getLevel())};
        getWritableDatabase().update("game_rounds", round, "level=?", whereArgs);
    }

    public void resetDatabase() {
        recreateSchema(getWritableDatabase());
    }

    /**
     * Collects the ids whose status is PROCESSED; with no such rows it returns an empty set.
     */
    public Set<Long> getProcessedPackIds() {
        String[] cols = new String[]{"id"};
        String[] whereArgs = new String[]{WordStatus.PROCESSED.name()};
        Cursor c = getReadableDatabase().query("image_packs",
                cols,
                "status=?",
                whereArgs,
                null,
                null,
                null
        );
        Set<Long> ids = new HashSet<>();
        for (int i = 0; i < c.getCount(); ++i) {
            c.moveToPosition(i);
            ids.add(c.getLong(0));
        }
        c.close();
        return ids;
    }

    public Set<Long> getAllPackIds() {
        String[] cols = new String[]{"id"};
        Cursor c = getReadableDatabase().query("image_packs",
                cols,
                null,
                null,
                null,
                null,
                null
        );
        Set<Long> ids = new HashSet<>();
        for (int i = 0; i < c.getCount(); ++i) {
            c.moveToPosition(i);
            ids.add(c.getLong(0));
        }
        c.close();
        return ids;
    }

    /**
     * Throws unless exactly one ACTIVE row exists, so before any setActivePack call the count of 0
     * throws.
     */
    public Long getActivePackId() {
        String[] cols = new String[]{"id"};
        String[] whereArgs = new String[]{WordStatus.ACTIVE.name()};
        Cursor c = getReadableDatabase().query("image_packs",
                cols,
                "status=?",
                whereArgs,
                null,
                null,
                null
        );
        try {
            int count = c.getCount();
            if (count != 1) {
                throw new IllegalStateException("not one active image pack but cursor count=" + count);
            }
            c.moveToFirst();
            return c.getLong(0);
        } finally {
            c.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        log.info("creating database " + db.getPath());
        // The drops are harmless on a new database because they use IF EXISTS.
        dropTables(db);
        createTables(db);
        insertSeedData(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any downgrade rebuilds and reseeds everything, erasing progress. Coming down from
        // version 4, image_packs is then dropped again, which leaves no image_packs table.
        log.info("downgrading database " + db.getPath() + " version: " + oldVersion + " -> " + newVersion);
        recreateSchema(db);

        if (oldVersion == 4) {
            String sql = "DROP TABLE IF EXISTS image_packs";
            db.execSQL(sql);
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        log.info("upgrading database " + db.getPath() + " version: " + oldVersion + " -> " + newVersion);

        // Only version 3 is handled here: it gains image_packs with the same definition
        // createTables uses.
        if (oldVersion == 3) {
            log.debug("creating table image_packs");
            String sql = String.format(
                    "CREATE TABLE %s (%s LONG NOT NULL PRIMARY KEY, %s STRING NOT NULL)",
                    "image_packs",
                    "id",
                    "status"
            );
            db.execSQL(sql);
        }
    }
}
