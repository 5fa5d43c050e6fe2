package cz.torranix.poznejslovo.imagepack.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for ImagePackListResponse.
 */
public final class ImagePackListResponse extends GenericJson {

    public ImagePackListResponse withField(String name, Object value) {
        return (ImagePackListResponse) super.set(name, value);
    }

    /**
     * getItems hands out this field as is. Nothing here swaps a missing list for an empty one.
     */
    @Key
    private List<ImagePack> items;

    @Key
    private String nextPageToken;

    public List<ImagePack> getItems() {
        return items;
    }

    /**
     * clone() and copy() lean on each other: copy calls super.clone(), never clone(), or the two would loop.
     */
    @Override
    public GenericJson clone() {
        return copy();
    }

    @Override
    public GenericJson set(String name, Object value) {
        return withField(name, value);
    }

    public ImagePackListResponse copy() {
        return (ImagePackListResponse) super.clone();
    }
}
