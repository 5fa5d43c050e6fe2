package cz.torranix.poznejslovo.imagepack.model;

import com.google.c.a.d.b;
import com.google.c.a.f.aa;

/**
 * 模型定義 WordPicturesMetadata。
 */
public final class WordPicturesMetadata extends b {

    public WordPicturesMetadata withField(String name, Object value) {
        return (WordPicturesMetadata) super.b(name, value);
    }

    /**
     * Boxed, so it can be null. A caller that unboxes it must check first.
     */
    @aa
    private Integer difficulty;

    /**
     * Shares the ImagePackKey type with ImagePack.key.
     */
    @aa
    private ImagePackKey key;

    /**
     * Each word has four pictures numbered 1 to 4. Each picture has the same three fields: author
     * name, author site and description.
     */
    @aa
    private String pic1AuthorName;

    @aa
    private String pic1AuthorSite;

    @aa
    private String pic1Description;

    @aa
    private String pic2AuthorName;

    @aa
    private String pic2AuthorSite;

    @aa
    private String pic2Description;

    @aa
    private String pic3AuthorName;

    @aa
    private String pic3AuthorSite;

    @aa
    private String pic3Description;

    @aa
    private String pic4AuthorName;

    @aa
    private String pic4AuthorSite;

    @aa
    private String pic4Description;

    /**
     * The word itself, read through getWord.
     */
    @aa
    private String word;

    public Integer getDifficulty() {
        return difficulty;
    }

    /**
     * b() calls copy, and copy calls super.b(). Pointing copy at b() would loop.
     */
    @Override
    public b b() {
        return copy();
    }

    @Override
    public b b(String name, Object value) {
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
        return (WordPicturesMetadata) super.b();
    }
}
