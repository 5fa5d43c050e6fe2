/*
 * JSON model of an entity key, used by both image packs and word entries. parent nests a further
 * key of the same type, and set and clone route through withField and copy just as in the other
 * models.
 */
package cz.torranix.poznejslovo.imagepack.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for ImagePackKey.
 */
public final class ImagePackKey extends GenericJson {

    public ImagePackKey withField(String name, Object value) {
        return (ImagePackKey) super.set(name, value);
    }

    @Key
    private String appId;

    @Key
    private Boolean complete;

    @JsonString
    @Key
    private Long id;

    @Key
    private String kind;

    @Key
    private String name;

    @Key
    private String namespace;

    @Key
    private ImagePackKey parent;

    public Long getId() {
        return id;
    }

    @Override
    public GenericJson clone() {
        return copy();
    }

    @Override
    public GenericJson set(String name, Object value) {
        return withField(name, value);
    }

    public ImagePackKey copy() {
        // Uses super.clone(), because clone() calls copy.
        return (ImagePackKey) super.clone();
    }
}
