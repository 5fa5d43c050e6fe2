package cz.torranix.poznejslovo.imagepack.model;

import com.google.c.a.d.b;
import com.google.c.a.f.aa;

import java.util.List;

/**
 * 模型定義 ImagePackListResponse。
 */
public final class ImagePackListResponse extends b {

    public ImagePackListResponse withField(String name, Object value) {
        return (ImagePackListResponse) super.b(name, value);
    }

    /**
     * getItems hands out this field as is. Nothing here swaps a missing list for an empty one.
     */
    @aa
    private List<ImagePack> items;

    @aa
    private String nextPageToken;

    public List<ImagePack> getItems() {
        return items;
    }

    /**
     * b() and copy() lean on each other: copy calls super.b(), never b(), or the two would loop.
     */
    @Override
    public b b() {
        return copy();
    }

    @Override
    public b b(String name, Object value) {
        return withField(name, value);
    }

    public ImagePackListResponse copy() {
        return (ImagePackListResponse) super.b();
    }
}
