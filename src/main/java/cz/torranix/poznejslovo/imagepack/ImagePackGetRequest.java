package cz.torranix.poznejslovo.imagepack;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import cz.torranix.poznejslovo.imagepack.model.ImagePack;

/**
 * Created with the {@link ImagePackEndpoint#getImagePack} method.
 */
public class ImagePackGetRequest extends ImagePackEndpointRequest<ImagePack> {

    private static final String REST_PATH = "imagepack/{id}";

    final ImagePackEndpoint endpoint;

    /**
     * @param endpoint     the endpoint that sends this request
     * @param id           the id of the imagepack entity
     */
    protected ImagePackGetRequest(ImagePackEndpoint endpoint, Long id) {
        // REST_PATH has an {id} placeholder with the same name as the id field. The request has no
        // body.
        super(endpoint, "GET", REST_PATH, null, ImagePack.class);
        this.endpoint = endpoint;
        // The message covers a null id. The stored value is whatever checkNotNull returns.
        this.id = Preconditions.checkNotNull(id, "Required parameter id must be specified.");
    }

    /**
     * Must call super.set. Set forwards here, so calling it would recurse without end.
     */
    public ImagePackGetRequest withQueryParam(String name, Object value) {
        return (ImagePackGetRequest) super.set(name, value);
    }

    /** Identity of the imagepack entity to be retrieved. */
    @Key
    private Long id;

    @Override
    public ImagePackEndpointRequest set(String name, Object value) {
        return withQueryParam(name, value);
    }
}
