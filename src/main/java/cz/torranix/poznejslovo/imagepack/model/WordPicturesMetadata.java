/*
 * JSON model of one word with four pictures. Each picture has its own author name, author site and
 * description, held in fields numbered pic1 to pic4, alongside an overall difficulty and a key.
 * The getters return the parsed values unchanged, so any member absent from the JSON comes back as
 * null. There is no setter besides set and withField, which store a value by its JSON name through
 * GenericJson.
 */
package cz.torranix.poznejslovo.imagepack.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for WordPicturesMetadata.
 */
public final class WordPicturesMetadata extends GenericJson {

    public WordPicturesMetadata withField(String name, Object value) {
        return (WordPicturesMetadata) super.set(name, value);
    }

    /**
     * Boxed, so a missing difficulty is null, and unboxing that null into an int would throw
     * NullPointerException.
     */
    @Key
    private Integer difficulty;

    /**
     * Uses the same ImagePackKey model as ImagePack. It has no getter here, so it can only be read
     * through the GenericJson map.
     */
    @Key
    private ImagePackKey key;

    @Key
    private String pic1AuthorName;

    @Key
    private String pic1AuthorSite;

    @Key
    private String pic1Description;

    @Key
    private String pic2AuthorName;

    @Key
    private String pic2AuthorSite;

    @Key
    private String pic2Description;

    @Key
    private String pic3AuthorName;

    @Key
    private String pic3AuthorSite;

    @Key
    private String pic3Description;

    @Key
    private String pic4AuthorName;

    @Key
    private String pic4AuthorSite;

    @Key
    private String pic4Description;

    @Key
    private String word;

    public Integer getDifficulty() {
        return difficulty;
    }

    /**
     * clone() calls copy, and copy calls super.clone(). Pointing copy at clone() would loop.
     */
    @Override
    public GenericJson clone() {
        return copy();
    }

    /**
     * Forwards to withField, which calls super.set, so the chain ends in GenericJson without
     * looping.
     */
    @Override
    public GenericJson set(String name, Object value) {
        return withField(name, value);
    }

    public String getPic1AuthorName() {
        return pic1AuthorName;
    }

    public String getPic1AuthorSite() {
        return pic1AuthorSite;
    }

    public String getPic1Description() {
        return pic1Description;
    }

    public String getPic2AuthorName() {
        return pic2AuthorName;
    }

    public String getPic2AuthorSite() {
        return pic2AuthorSite;
    }

    public String getPic2Description() {
        return pic2Description;
    }

    public String getPic3AuthorName() {
        return pic3AuthorName;
    }

    public String getPic3AuthorSite() {
        return pic3AuthorSite;
    }

    public String getPic3Description() {
        return pic3Description;
    }

    public String getPic4AuthorName() {
        return pic4AuthorName;
    }

    public String getPic4AuthorSite() {
        return pic4AuthorSite;
    }

    public String getPic4Description() {
        return pic4Description;
    }

    public String getWord() {
        return word;
    }

    public WordPicturesMetadata copy() {
        return (WordPicturesMetadata) super.clone();
    }
}
