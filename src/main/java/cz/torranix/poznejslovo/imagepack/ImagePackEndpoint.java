package cz.torranix.poznejslovo.imagepack;

import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.util.Preconditions;

import java.io.IOException;

/**
 * Client for the imagepack service. Its constructor is package-private, so instances come from
 * ImagePackEndpointBuilder.build().
 */
public class ImagePackEndpoint extends AbstractGoogleJsonClient {
    static {
        // Runs once when the class loads. The check passes only when MAJOR_VERSION is 1 and MINOR_VERSION is at least
        // 15; VERSION fills the %s in the message.
        Preconditions.checkArgument(GoogleUtils.MAJOR_VERSION.intValue() == 1 && GoogleUtils.MINOR_VERSION.intValue() >= 15,
                "You are currently running with version %s of google-api-client. You need at least version 1.15 of google-api-client to run version 1.16.0-rc of the imagepackendpoint library.",
                GoogleUtils.VERSION);
    }

    ImagePackEndpoint(ImagePackEndpointBuilder builder) {
        super(builder);
    }

    /**
     * Each request passes through initialize(...) before it is returned, so get and list share the same
     * setup hook.
     */
    public ImagePackGetRequest getImagePack(Long id) throws IOException {
        ImagePackGetRequest result = new ImagePackGetRequest(this, id);
        initialize(result);
        return result;
    }

    @Override
    protected void initialize(AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
        super.initialize(httpClientRequest);
    }

    public ImagePackListRequest listImagePacks() throws IOException {
        ImagePackListRequest result = new ImagePackListRequest(this);
        initialize(result);
        return result;
    }
}
