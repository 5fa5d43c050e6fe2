package cz.torranix.poznejslovo.imagepack;

import com.google.c.a.b.c.e;
import com.google.c.a.c.ab;
import com.google.c.a.c.v;
import com.google.c.a.d.d;

/**
 * Fixed root and the imagepackendpoint/v1/ service path. Change them with withRootUrl and
 * withServicePath before b() builds the endpoint.
 */
public final class ImagePackEndpointBuilder extends com.google.c.a.b.c.a.b {
    public ImagePackEndpointBuilder(ab transport, d jsonFactory, v httpRequestInitializer) {
        super(transport, jsonFactory, "https://cz-torranix-poznejslovo.appspot.com/_ah/api/",
                "imagepackendpoint/v1/", httpRequestInitializer, false);
    }

    /**
     * Overrides of b, c and d forward to the typed with... methods, so chained calls keep the
     * ImagePackEndpointBuilder type.
     */
    @Override
    public com.google.c.a.b.c.a.b b(e httpRequestInitializer) {
        return withRequestInitializer(httpRequestInitializer);
    }

    public ImagePackEndpoint b() {
        return new ImagePackEndpoint(this);
    }

    @Override
    public com.google.c.a.b.c.a.b c(String rootUrl) {
        return withRootUrl(rootUrl);
    }

    public ImagePackEndpointBuilder withRequestInitializer(e httpRequestInitializer) {
        // Must call super.b, not b. Here b forwards to this method, so calling it would recurse
        // without end.
        return (ImagePackEndpointBuilder) super.b(httpRequestInitializer);
    }

    @Override
    public com.google.c.a.b.c.a.b d(String servicePath) {
        return withServicePath(servicePath);
    }

    public ImagePackEndpointBuilder withRootUrl(String rootUrl) {
        // Calls super.c directly for the same reason: c forwards here.
        return (ImagePackEndpointBuilder) super.c(rootUrl);
    }

    public ImagePackEndpointBuilder withServicePath(String servicePath) {
        return (ImagePackEndpointBuilder) super.d(servicePath);
    }
}
