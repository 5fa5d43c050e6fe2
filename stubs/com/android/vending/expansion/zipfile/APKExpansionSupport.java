// Stand-in for APKExpansionSupport of Google's APK expansion zip-file library.
package com.android.vending.expansion.zipfile;

import android.content.Context;

import com.google.android.vending.expansion.downloader.Helpers;

import java.io.File;
import java.io.IOException;

/**
 * Opens the app's expansion files where the downloader saves them.
 */
public class APKExpansionSupport {

    /**
     * The main file, null when it doesn't exist; no patch file is delivered here.
     */
    public static ZipResourceFile getAPKExpansionZipFile(Context ctx, int mainVersion, int patchVersion) throws IOException {
        // Unlike the library, this skips its check that external storage is mounted.
        File file = new File(Helpers.generateSaveFileName(ctx, Helpers.getExpansionAPKFileName(ctx, true, mainVersion)));
        return file.exists() ? new ZipResourceFile(file.getPath()) : null;
    }
}
