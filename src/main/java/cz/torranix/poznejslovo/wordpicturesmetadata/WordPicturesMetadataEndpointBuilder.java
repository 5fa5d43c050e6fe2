package cz.torranix.poznejslovo.wordpicturesmetadata;

import com.google.c.a.b.c.e;
import com.google.c.a.c.ab;
import com.google.c.a.c.v;
import com.google.c.a.d.d;

/**
 * 建立 {@link WordPicturesMetadataEndpoint} 實例。
 */
public final class WordPicturesMetadataEndpointBuilder extends com.google.c.a.b.c.a.b {

    /**
     * @param transport     HTTP 傳送請求
     * @param jsonFactory   JSON 序列化器
     * @param httpRequestInitializer     HTTP 要求初始化器
     */
    public WordPicturesMetadataEndpointBuilder(ab transport, d jsonFactory,
                                               v httpRequestInitializer) {
        // Same root as ImagePackEndpointBuilder. Only the service path differs:
        // wordpicturesmetadataendpoint/v1/.
        super(transport, jsonFactory, "https://cz-torranix-poznejslovo.appspot.com/_ah/api/",
                "wordpicturesmetadataendpoint/v1/", httpRequestInitializer, false);
    }

    /**
     * Forwards to withRequestInitializer so chained calls keep this builder type.
     */
    @Override
    public com.google.c.a.b.c.a.b b(e httpRequestInitializer) {
        return withRequestInitializer(httpRequestInitializer);
    }

    /** 建立的 {@link WordPicturesMetadataEndpoint} 實例。 */
    public WordPicturesMetadataEndpoint b() {
        return new WordPicturesMetadataEndpoint(this);
    }

    /**
     * baseUrl is the root URL; it goes to withRootUrl.
     */
    @Override
    public com.google.c.a.b.c.a.b c(String baseUrl) {
        return withRootUrl(baseUrl);
    }

    public WordPicturesMetadataEndpointBuilder withRequestInitializer(e
                                                         httpRequestInitializer) {
        // Must call super.b. Here b forwards to this method, so calling b would recurse without
        // end.
        return (WordPicturesMetadataEndpointBuilder) super.b(httpRequestInitializer);
    }

    @Override
    public com.google.c.a.b.c.a.b d(String servicePath) {
        return withServicePath(servicePath);
    }

    public WordPicturesMetadataEndpointBuilder withRootUrl(String baseUrl) {
        // Calls super.c directly, since c forwards here.
        return (WordPicturesMetadataEndpointBuilder) super.c(baseUrl);
    }

    public WordPicturesMetadataEndpointBuilder withServicePath(String servicePath) {
        // Calls super.d directly, since d forwards here.
        return (WordPicturesMetadataEndpointBuilder) super.d(servicePath);
    }
}
