package cz.torranix.poznejslovo.imagepack.model;

import com.google.c.a.d.b;
import com.google.c.a.d.l;
import com.google.c.a.f.aa;

/**
 * 模型定義 ImagePackKey。
 */
public final class ImagePackKey extends b {

    public ImagePackKey withField(String name, Object value) {
        return (ImagePackKey) super.b(name, value);
    }

    @aa
    private String appId;

    @aa
    private Boolean complete;

    @l
    @aa
    private Long id;

    @aa
    private String kind;

    @aa
    private String name;

    @aa
    private String namespace;

    /**
     * The parent has the same type, so keys can nest to any depth.
     */
    @aa
    private ImagePackKey parent;

    public Long getId() {
        return id;
    }

    @Override
    public b b() {
        return copy();
    }

    @Override
    public b b(String name, Object value) {
        return withField(name, value);
    }

    public ImagePackKey copy() {
        // Uses super.b(), because b() calls copy.
        return (ImagePackKey) super.b();
    }
}
