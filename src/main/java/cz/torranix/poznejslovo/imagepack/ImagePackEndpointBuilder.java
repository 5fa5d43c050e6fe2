package cz.torranix.poznejslovo.imagepack;

import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

/**
 * Default root (property poznejslovo.api.root) and the imagepackendpoint/v1/ service path. Change them with withRootUrl and
 * withServicePath before build() builds the endpoint.
 */
public final class ImagePackEndpointBuilder extends AbstractGoogleJsonClient.Builder {
    public ImagePackEndpointBuilder(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer httpRequestInitializer) {
        super(transport, jsonFactory, System.getProperty("poznejslovo.api.root", "https://cz-torranix-poznejslovo.appspot.com/_ah/api/"),
                "imagepackendpoint/v1/", httpRequestInitializer, false);
    }

    /**
     * Overrides of setGoogleClientRequestInitializer, setRootUrl and setServicePath forward to the typed with... methods, so chained calls keep the
     * ImagePackEndpointBuilder type.
     */
    @Override
    public AbstractGoogleJsonClient.Builder setGoogleClientRequestInitializer(GoogleClientRequestInitializer googleClientRequestInitializer) {
        return withRequestInitializer(googleClientRequestInitializer);
    }

    public ImagePackEndpoint build() {
        return new ImagePackEndpoint(this);
    }

    @Override
    public AbstractGoogleJsonClient.Builder setRootUrl(String rootUrl) {
        return withRootUrl(rootUrl);
    }

    public ImagePackEndpointBuilder withRequestInitializer(GoogleClientRequestInitializer googleClientRequestInitializer) {
        // Must call the super method. Here it forwards to this method, so calling it would recurse
        // without end.
        return (ImagePackEndpointBuilder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }

    @Override
    public AbstractGoogleJsonClient.Builder setServicePath(String servicePath) {
        return withServicePath(servicePath);
    }

    public ImagePackEndpointBuilder withRootUrl(String rootUrl) {
        // Calls super.setRootUrl directly for the same reason: setRootUrl forwards here.
        return (ImagePackEndpointBuilder) super.setRootUrl(rootUrl);
    }

    public ImagePackEndpointBuilder withServicePath(String servicePath) {
        return (ImagePackEndpointBuilder) super.setServicePath(servicePath);
    }
}
