package cz.torranix.poznejslovo.wordpicturesmetadata;

import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

/**
 * Builds {@link WordPicturesMetadataEndpoint} instances.
 */
public final class WordPicturesMetadataEndpointBuilder extends AbstractGoogleJsonClient.Builder {

    /**
     * @param transport     HTTP transport
     * @param jsonFactory   JSON factory
     * @param httpRequestInitializer     HTTP request initializer
     */
    public WordPicturesMetadataEndpointBuilder(HttpTransport transport, JsonFactory jsonFactory,
                                               HttpRequestInitializer httpRequestInitializer) {
        // Same root as ImagePackEndpointBuilder. Only the service path differs:
        // wordpicturesmetadataendpoint/v1/.
        super(transport, jsonFactory, System.getProperty("poznejslovo.api.root", "https://cz-torranix-poznejslovo.appspot.com/_ah/api/"),
                "wordpicturesmetadataendpoint/v1/", httpRequestInitializer, false);
    }

    /**
     * Forwards to withRequestInitializer so chained calls keep this builder type.
     */
    @Override
    public AbstractGoogleJsonClient.Builder setGoogleClientRequestInitializer(GoogleClientRequestInitializer googleClientRequestInitializer) {
        return withRequestInitializer(googleClientRequestInitializer);
    }

    /** Builds a new {@link WordPicturesMetadataEndpoint} instance. */
    public WordPicturesMetadataEndpoint build() {
        return new WordPicturesMetadataEndpoint(this);
    }

    /**
     * baseUrl is the root URL; it goes to withRootUrl.
     */
    @Override
    public AbstractGoogleJsonClient.Builder setRootUrl(String baseUrl) {
        return withRootUrl(baseUrl);
    }

    public WordPicturesMetadataEndpointBuilder withRequestInitializer(GoogleClientRequestInitializer
                                                         googleClientRequestInitializer) {
        // Must call the super method. Here it forwards to this method, so calling it would recurse without
        // end.
        return (WordPicturesMetadataEndpointBuilder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }

    @Override
    public AbstractGoogleJsonClient.Builder setServicePath(String servicePath) {
        return withServicePath(servicePath);
    }

    public WordPicturesMetadataEndpointBuilder withRootUrl(String baseUrl) {
        // Calls super.setRootUrl directly, since setRootUrl forwards here.
        return (WordPicturesMetadataEndpointBuilder) super.setRootUrl(baseUrl);
    }

    public WordPicturesMetadataEndpointBuilder withServicePath(String servicePath) {
        // Calls super.setServicePath directly, since setServicePath forwards here.
        return (WordPicturesMetadataEndpointBuilder) super.setServicePath(servicePath);
    }
}
