/*
 * Immutable value holder: the constructor sets all three final fields and the getters only return
 * them, so an instance never changes.
 */
package cz.torranix.poznejslovo;

/**
 * The expansion file's version, exact size in bytes and file name.
 */
public class ExpansionInfo {

    private final int version;

    /**
     * A long, so sizes of 2 GiB and more fit.
     */
    private final long fileSize;

    private final String fileName;

    public ExpansionInfo(int version, long fileSize, String fileName) {
        this.version = version;
        this.fileSize = fileSize;
        this.fileName = fileName;
    }

    public int getVersion() {
        return version;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileName() {
        return fileName;
    }
}
