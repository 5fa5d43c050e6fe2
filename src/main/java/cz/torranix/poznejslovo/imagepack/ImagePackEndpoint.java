package cz.torranix.poznejslovo.imagepack;

import com.google.c.a.b.c.c;
import com.google.c.a.f.ak;

/**
 * Client for the imagepack service. Its constructor is package-private, so instances come from
 * ImagePackEndpointBuilder.b().
 */
public class ImagePackEndpoint extends com.google.c.a.b.c.a.a_2 {
    static {
        // Runs once when the class loads. The check passes only when a is 1 and b is at least 15;
        // d fills the %s in the message.
        ak.b(com.google.c.a.b.a_2.a.intValue() == 1 && com.google.c.a.b.a_2.b.intValue() >= 15,
                "You are currently running with version %s of google-api-client. You need at least version 1.15 of google-api-client to run version 1.16.0-rc of the imagepackendpoint library.",
                com.google.c.a.b.a_2.d);
    }

    ImagePackEndpoint(ImagePackEndpointBuilder builder) {
        super(builder);
    }

    /**
     * Each request passes through a(...) before it is returned, so get and list share the same
     * setup hook.
     */
    public ImagePackGetRequest getImagePack(Long id) {
        ImagePackGetRequest result = new ImagePackGetRequest(this, id);
        a(result);
        return result;
    }

    @Override
    protected void a(c<?> httpClientRequest) {
        super.a(httpClientRequest);
    }

    public ImagePackListRequest listImagePacks() {
        ImagePackListRequest result = new ImagePackListRequest(this);
        a(result);
        return result;
    }
}
