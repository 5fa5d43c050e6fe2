package cz.torranix.poznejslovo.imagepack.model;

import com.google.c.a.d.b;
import com.google.c.a.f.aa;
import com.google.c.a.f.r;

import java.util.List;

/**
 * 模型定義 ImagePack。
 */
public final class ImagePack extends b {

    public ImagePack withField(String name, Object value) {
        return (ImagePack) super.b(name, value);
    }

    /**
     * active, description, created and lastUpdated have no getters in this class.
     */
    @aa
    private Boolean active;

    @aa
    private r created;

    @aa
    private String description;

    @aa
    private ImagePackKey key;

    @aa
    private r lastUpdated;

    /**
     * One blob id per size (small, normal, large, extra large), each with its own getter.
     */
    @aa
    private String versionExtraLargeBlobId;

    @aa
    private String versionLargeBlobId;

    @aa
    private String versionNormalBlobId;

    @aa
    private String versionSmallBlobId;

    @aa
    private List<WordPicturesMetadata> wordPicturesMetadata;

    /**
     * NewImagePacksTask reads getKey().getId() to tell known packs from new ones.
     */
    public ImagePackKey getKey() {
        return key;
    }

    @Override
    public b b() {
        return copy();
    }

    @Override
    public b b(String name, Object value) {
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
     * Uses super.b(), not b(). Here b() calls copy, so the two would loop.
     */
    public ImagePack copy() {
        return (ImagePack) super.b();
    }
}
