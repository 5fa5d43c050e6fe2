// Stand-in for ZipResourceFile of Google's APK expansion zip-file library.
package com.android.vending.expansion.zipfile;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the entries of an expansion zip file by name.
 */
public class ZipResourceFile {

    /**
     * An entry and the zip file that holds it.
     */
    public static class Entry {
        public final ZipFile zipFile;
        public final ZipEntry zipEntry;

        Entry(ZipFile zipFile, ZipEntry zipEntry) {
            this.zipFile = zipFile;
            this.zipEntry = zipEntry;
        }
    }

    private final Map<String, Entry> entries = new LinkedHashMap<String, Entry>();

    /**
     * Holds one zip only; the library's ZipResourceFile also has addPatchFile to lay a patch
     * file's entries over these.
     */
    public ZipResourceFile(String zipFileName) throws IOException {
        ZipFile zipFile = new ZipFile(zipFileName);
        for (Enumeration<? extends ZipEntry> e = zipFile.entries(); e.hasMoreElements();) {
            ZipEntry entry = e.nextElement();
            entries.put(entry.getName(), new Entry(zipFile, entry));
        }
    }

    public Entry[] getAllEntries() {
        return entries.values().toArray(new Entry[entries.size()]);
    }

    /**
     * Null when no file holds the name.
     */
    public InputStream getInputStream(String assetPath) throws IOException {
        Entry entry = entries.get(assetPath);
        return entry == null ? null : entry.zipFile.getInputStream(entry.zipEntry);
    }
}
