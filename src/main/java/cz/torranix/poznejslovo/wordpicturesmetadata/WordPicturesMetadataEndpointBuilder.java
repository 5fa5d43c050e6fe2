package cz.torranix.poznejslovo.wordpicturesmetadata;

import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

/**
 * 建立 {@link WordPicturesMetadataEndpoint} 實例。
 */
public final class WordPicturesMetadataEndpointBuilder extends AbstractGoogleJsonClient.Builder {

    /**
     * @param transport     HTTP 傳送請求
     * @param jsonFactory   JSON 序列化器
     * @param httpRequestInitializer     HTTP 要求初始化器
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
    public AbstractGoogleJsonClient.Builder setGoogleClientRequestInitializer(GoogleClientRequestInitializer httpRequestInitializer) {
        return withRequestInitializer(httpRequestInitializer);
    }

    /** 建立的 {@link WordPicturesMetadataEndpoint} 實例。 */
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
                                                         httpRequestInitializer) {
        // Must call the super method. Here it forwards to this method, so calling it would recurse without
        // end.
        return (WordPicturesMetadataEndpointBuilder) super.setGoogleClientRequestInitializer(httpRequestInitializer);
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
