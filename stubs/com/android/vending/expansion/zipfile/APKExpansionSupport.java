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
     * The main file with the patch file over it, of those that exist; null when neither does.
     */
    public static ZipResourceFile getAPKExpansionZipFile(Context ctx, int mainVersion, int patchVersion) throws IOException {
        ZipResourceFile zipFile = null;
        String[] names = { Helpers.getExpansionAPKFileName(ctx, true, mainVersion),
                Helpers.getExpansionAPKFileName(ctx, false, patchVersion) };
        for (String name : names) {
            File file = new File(Helpers.generateSaveFileName(ctx, name));
            if (file.exists()) {
                if (zipFile == null) {
                    zipFile = new ZipResourceFile(file.getPath());
                } else {
                    zipFile.addPatchFile(file.getPath());
                }
            }
        }
        return zipFile;
    }
}
