/*
 * Request that performs a GET on the imagepack path under the endpoint's root URL and service
 * path, with no body. It parses the JSON reply into an ImagePackListResponse and is created and
 * initialized by listImagePacks.
 */
package cz.torranix.poznejslovo.imagepack;

import cz.torranix.poznejslovo.imagepack.model.ImagePackListResponse;

/**
 * Created with the {@link ImagePackEndpoint#listImagePacks} method.
 */
public class ImagePackListRequest extends ImagePackEndpointRequest<ImagePackListResponse> {

    private static final String REST_PATH = "imagepack";

    final ImagePackEndpoint endpoint;

    /**
     * @param endpoint     the endpoint that sends this request
     */
    protected ImagePackListRequest(ImagePackEndpoint endpoint) {
        super(endpoint, "GET", REST_PATH, null, ImagePackListResponse.class);
        this.endpoint = endpoint;
    }

    public ImagePackListRequest withQueryParam(String name, Object value) {
        return (ImagePackListRequest) super.set(name, value);
    }

    /**
     * Forwards to withQueryParam, which calls super.set. The chain therefore ends there instead of
     * looping, and callers keep the ImagePackListRequest type.
     */
    @Override
    public ImagePackEndpointRequest set(String name, Object value) {
        return withQueryParam(name, value);
    }
}
