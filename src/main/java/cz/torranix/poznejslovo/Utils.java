/*
 * Static helpers used across the game: opening source streams with error logging, Czech wording of
 * durations, byte-size text, stack traces as text, loading scaled bitmaps into image views, an
 * in-place list shuffle, dp to pixel conversion, a date-and-random suffix for strings, and
 * splitting a file size into byte ranges.
 */
package cz.torranix.poznejslovo;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageButton;
import android.widget.ImageView;

import cz.privetix.util.DebugLogger;
import cz.privetix.util.PlayStoreLinks;
import cz.torranix.poznejslovo.data.ByteRange;
import cz.torranix.poznejslovo.data.Source;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class Utils extends PlayStoreLinks {

    private final static DebugLogger log = new DebugLogger(Utils.class.getSimpleName(), false);
    private static final Random random = new Random();

    /**
     * A null stream from the source is logged and returned as is; an IOException is logged and
     * rethrown.
     */
    public static InputStream openStream(Source source, String fileName) throws IOException {
        try {
            InputStream ret = source.open(fileName);
            if (ret == null)
                log.error("Cannot load InputStream from '" + fileName + "'");
            return ret;
        } catch (IOException e) {
            log.error("error loading file '" + fileName + "'");
            throw e;
        }
    }

    public static String publicKey() {
        return "PLAY_LICENSE_PUBLIC_KEY_PLACEHOLDER";
    }

    /**
     * Picks the largest unit that fits and always lists the smaller units after it. For example,
     * 3725 gives "1 hodina, 2 minuty, 5 sekund" and 3600 gives "1 hodina, 0 minut, 0 sekund".
     * Values under 60, including negatives, use seconds only.
     */
    public static String formatDuration(int seconds) {
        String ret;
        if (seconds >= 3600) {
            int hours = seconds / 3600;
            int minutes = (seconds % 3600) / 60;
            int secondsLeft = (seconds % 3600) % 60;
            ret = String.format("%d %s, %d %s, %d %s", hours, hoursWord(hours), minutes, minutesWord(minutes), secondsLeft, secondsWord(secondsLeft));
        } else if (seconds >= 60) {
            int minutes = seconds / 60;
            int secondsLeft = seconds % 60;
            ret = String.format("%d %s, %d %s", minutes, minutesWord(minutes), secondsLeft, secondsWord(secondsLeft));
        } else {
            ret = String.format("%d %s", seconds, secondsWord(seconds));
        }
        return ret;
    }

    /**
     * Picks the Czech plural form by exact value: 1 takes the first form, 2 to 4 the second, and
     * every other value, 0 included, the third. minutesWord and secondsWord follow the same rule.
     */
    private static String hoursWord(int hours) {
        String ret;
        switch (hours) {
            case 1:
                ret = "hodina";
                break;
            case 2:
            case 3:
            case 4:
                ret = "hodiny";
                break;
            default:
                ret = "hodin";
                break;
        }
        return ret;
    }

    private static String minutesWord(int minutes) {
        String ret;
        switch (minutes) {
            case 1:
                ret = "minuta";
                break;
            case 2:
            case 3:
            case 4:
                ret = "minuty";
                break;
            default:
                ret = "minut";
                break;
        }
        return ret;
    }

    private static String secondsWord(int seconds) {
        String ret;
        switch (seconds) {
            case 1:
                ret = "sekunda";
                break;
            case 2:
            case 3:
            case 4:
                ret = "sekundy";
                break;
            default:
                ret = "sekund";
                break;
        }
        return ret;
    }

    /**
     * The comparisons are strict and the quotient is truncated, so 1024 prints as "1024 B" and
     * 1536 as "1 kB".
     */
    public static String formatBytes(long numBytes) {
        String ret;
        if (numBytes > 1024 * 1024 * 1024)
            ret = String.format("%d GB", (int) (numBytes / (1024 * 1024 * 1024)));
        else if (numBytes > 1024 * 1024)
            ret = String.format("%d MB", (int) (numBytes / (1024 * 1024)));
        else if (numBytes > 1024)
            ret = String.format("%d kB", (int) (numBytes / 1024));
        else
            ret = String.format("%d B", numBytes);
        return ret;
    }

    public static String formatBytesRatio(long currentSize, long totalSize) {
        return String.format("%s / %s", formatBytes(currentSize), formatBytes(totalSize));
    }

    /**
     * Prints the full stack trace, causes included, into a string.
     */
    public static String stackTraceToString(Throwable e) {
        StringWriter errors = new StringWriter();
        e.printStackTrace(new PrintWriter(errors));
        return errors.toString();
    }

    /**
     * Width and height come from the button's current layout, so the button must already be laid
     * out; a null bitmap is only logged.
     */
    public static void loadButtonImage(String fileName, Source source, ImageButton button) throws IOException {
        int buttonWidth = button.getWidth();
        int buttonHeight = button.getHeight();
        BitmapLoader loader = new BitmapLoader(fileName, source);
        Bitmap bitmap = loader.loadBitmap(buttonWidth, buttonHeight);
        if (bitmap == null) {
            log.error("Bitmap not loaded from file '" + fileName + "' (in expansion file)");
        } else {
            button.setImageBitmap(Bitmap.createScaledBitmap(bitmap, buttonWidth, buttonHeight, true));
        }
    }

    /**
     * With square set, the view's height is used for both sides. A null bitmap is only logged.
     */
    public static void loadImage(String imgFileName, Source source, ImageView imgView, boolean square) throws IOException {
        int imgHeight = imgView.getHeight();
        int imgWidth = square ? imgHeight : imgView.getWidth();
        BitmapLoader loader = new BitmapLoader(imgFileName, source);
        Bitmap bitmap = loader.loadBitmap(imgWidth, imgHeight);
        if (bitmap == null) {
            log.error("Bitmap not loaded from file '" + imgFileName + "'");
        } else {
            imgView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, imgWidth, imgHeight, true));
        }
    }

    /**
     * Walks from the last index down, swapping each position i with a random index below i; lists
     * with fewer than two elements are left unchanged.
     */
    public static void shuffle(List list) {
        Random rnd = new Random();
        for (int i = list.size() - 1; i > 0; i--) {
            int index = rnd.nextInt(i);
            Object item = list.get(i);
            list.set(i, list.get(index));
            list.set(index, item);
        }
    }

    /**
     * Uses the system display density and drops any fraction, so 10 dp at density 1.5 gives 15 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Appends the current date text and a random long to the given string.
     */
    public static String encodeParams(String paramString) {
        return paramString + new Date().toString() + random.nextLong();
    }

    /**
     * Cuts a file size into consecutive inclusive ranges of at most maxLength bytes. For example,
     * size 10 with maxLength 4 gives 0-3, 4-7 and 8-9. A size of 0 gives an empty list, and
     * maxLength must be positive or start never advances.
     */
    public static List<ByteRange> splitRanges(final long fileSize, final long maxLength) {
        List<ByteRange> ranges = new ArrayList<>();
        long start = 0;
        while (start != fileSize) {
            long remaining = fileSize - start;
            if (remaining < maxLength) {
                ranges.add(new ByteRange(start, fileSize - 1));
                start = fileSize;
            } else {
                long end = start + maxLength - 1;
                long nextStart = end + 1;
                ranges.add(new ByteRange(start, end));
                start = nextStart;
            }
        }
        return ranges;
    }
}
