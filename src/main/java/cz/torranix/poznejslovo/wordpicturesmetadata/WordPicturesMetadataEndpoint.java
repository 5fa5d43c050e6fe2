/*
 * Client for the wordpicturesmetadataendpoint service. Its constructor is package-private, so it
 * is built only through WordPicturesMetadataEndpointBuilder.
 */
package cz.torranix.poznejslovo.wordpicturesmetadata;

import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.util.Preconditions;

import java.io.IOException;

/**
 * Unlike ImagePackEndpoint, this one has no request methods. Its initialize hook only passes the request to
 * super.
 */
public class WordPicturesMetadataEndpoint extends AbstractGoogleJsonClient {
    static {
        // The check runs once when the class loads. Versions 1.15 and 1.16 pass, 1.14 fails, and
        // 2.0 fails because the major version must be exactly 1. A failure surfaces as
        // ExceptionInInitializerError on first use of the class.
        Preconditions.checkArgument(GoogleUtils.MAJOR_VERSION.intValue() == 1 && GoogleUtils.MINOR_VERSION.intValue() >= 15,
                "You are currently running with version %s of google-api-client. You need at least version 1.15 of google-api-client to run version 1.16.0-rc of the wordpicturesmetadataendpoint library.",
                GoogleUtils.VERSION);
    }

    WordPicturesMetadataEndpoint(WordPicturesMetadataEndpointBuilder builder) {
        super(builder);
    }

    @Override
    protected void initialize(AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
        super.initialize(httpClientRequest);
    }
}
