/*
 * Generic base for typed imagepack endpoint requests, passing the client, HTTP method, URI
 * template, body and response class to the Google JSON client request.
 */
package cz.torranix.poznejslovo.imagepack;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;

/**
 * Base of the imagepack requests; they share the endpoint and the query parameters.
 */
public abstract class ImagePackEndpointRequest<T> extends AbstractGoogleJsonClientRequest<T> {

    public ImagePackEndpointRequest(ImagePackEndpoint client, String method, String uriTemplate,
            Object content, Class<T> responseClass) {
        super(client, method, uriTemplate, content, responseClass);
    }

    /**
     * Narrows only the return type, so chained set calls keep the ImagePackEndpointRequest type.
     * The cast holds because the superclass returns this same request.
     */
    @Override
    public ImagePackEndpointRequest<T> set(String fieldName, Object value) {
        return (ImagePackEndpointRequest<T>) super.set(fieldName, value);
    }
}
