package cz.torranix.poznejslovo.imagepack;

import cz.torranix.poznejslovo.imagepack.model.ImagePackListResponse;

/**
 * 可使用 {@link ImagePackEndpoint#listImagePacks} 方法來建立此請求。
 */
public class ImagePackListRequest extends ImagePackEndpointRequest<ImagePackListResponse> {

    private static final String REST_PATH = "imagepack";

    final ImagePackEndpoint endpoint;

    /**
     * @param endpoint     發出此請求的端點
     */
    protected ImagePackListRequest(ImagePackEndpoint endpoint) {
        // No body and no path placeholders. ImagePackListResponse.class is given as the response
        // type.
        super(endpoint, "GET", REST_PATH, null, ImagePackListResponse.class);
        this.endpoint = endpoint;
    }

    /**
     * Calls super.set directly, because set forwards to this method.
     */
    public ImagePackListRequest withQueryParam(String name, Object value) {
        return (ImagePackListRequest) super.set(name, value);
    }

    @Override
    public ImagePackEndpointRequest set(String name, Object value) {
        return withQueryParam(name, value);
    }
}
