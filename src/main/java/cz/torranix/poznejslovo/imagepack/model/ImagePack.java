/*
 * JSON model of one image pack as the imagepack service returns it. Each @Key field is filled from
 * the JSON member with the same name, and a field missing from the reply stays null. set and
 * withField store values through GenericJson.set, while clone and copy both yield an ImagePack
 * copy.
 */
package cz.torranix.poznejslovo.imagepack.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;
import com.google.api.client.util.DateTime;

import java.util.List;

/**
 * Model definition for ImagePack.
 */
public final class ImagePack extends GenericJson {

    public ImagePack withField(String name, Object value) {
        return (ImagePack) super.set(name, value);
    }

    @Key
    private Boolean active;

    @Key
    private DateTime created;

    @Key
    private String description;

    /**
     * Its id is the value NewImagePacksTask matches against the locally stored pack ids.
     */
    @Key
    private ImagePackKey key;

    @Key
    private DateTime lastUpdated;

    @Key
    private String versionExtraLargeBlobId;

    @Key
    private String versionLargeBlobId;

    @Key
    private String versionNormalBlobId;

    @Key
    private String versionSmallBlobId;

    @Key
    private List<WordPicturesMetadata> wordPicturesMetadata;

    public ImagePackKey getKey() {
        return key;
    }

    @Override
    public GenericJson clone() {
        return copy();
    }

    /**
     * Forwards to withField, which calls super.set. The chain ends in GenericJson and returns this
     * object typed as ImagePack.
     */
    @Override
    public GenericJson set(String name, Object value) {
        return withField(name, value);
    }

    public String getVersionExtraLargeBlobId() {
        return versionExtraLargeBlobId;
    }

    public String getVersionLargeBlobId() {
        return versionLargeBlobId;
    }

    public String getVersionNormalBlobId() {
        return versionNormalBlobId;
    }

    public String getVersionSmallBlobId() {
        return versionSmallBlobId;
    }

    public List<WordPicturesMetadata> getWordPicturesMetadata() {
        return wordPicturesMetadata;
    }

    /**
     * Uses super.clone(), not clone(). Here clone() calls copy, so the two would loop.
     */
    public ImagePack copy() {
        return (ImagePack) super.clone();
    }
}
