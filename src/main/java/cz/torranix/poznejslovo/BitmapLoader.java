/*
 * Decodes a PNG from the pics-optimized folder of a given source into a Bitmap scaled down to
 * roughly a requested size. loadBitmap opens the file twice through Utils.openStream. The first
 * pass reads only the dimensions, calculateSampleSize turns them into a power-of-two subsampling
 * factor, and the second pass decodes the pixels with that factor.
 */
package cz.torranix.poznejslovo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cz.privetix.util.DebugLogger;
import cz.torranix.poznejslovo.data.Source;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {

    private static final DebugLogger log = new DebugLogger(BitmapLoader.class.getSimpleName(), false);

    private final String imageName;
    private final Source store;

    public BitmapLoader(String imageName, Source store) {
        this.imageName = imageName;
        this.store = store;
    }

    /**
     * Starts at 1 and doubles while both half-dimensions divided by the factor stay above the
     * request, and stays 1 when neither side exceeds it. Example: a 2000x1000 image with a 300x300
     * request gives halves of 1000x500. Factor 2 gives 500 and 250, and 250 is not above 300, so
     * the result is 2 and the decoded image is 1000x500.
     */
    private int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2
            // and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize > reqHeight
                    && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public Bitmap loadBitmap(int reqWidth, int reqHeight) throws IOException {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        String relativePath = "pics-optimized" + File.separator + imageName + ".png";
        // The bounds pass consumes this stream, so the pixel pass below opens the same path again
        // instead of reusing it.
        try (InputStream bounds = Utils.openStream(store, relativePath)) {
            BitmapFactory.decodeStream(bounds, null, options);
        }

        // Calculate inSampleSize
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        try (InputStream pixels = Utils.openStream(store, relativePath)) {
            return BitmapFactory.decodeStream(pixels, null, options);
        }
    }

}
