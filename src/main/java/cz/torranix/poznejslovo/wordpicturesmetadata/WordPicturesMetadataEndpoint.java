package cz.torranix.poznejslovo.wordpicturesmetadata;

import com.google.c.a.b.c.c;
import com.google.c.a.f.ak;

/**
 * Unlike ImagePackEndpoint, this one has no request methods. Its a hook only passes the request to
 * super.
 */
public class WordPicturesMetadataEndpoint extends com.google.c.a.b.c.a.a_2 {
    static {
        // Same load-time check as ImagePackEndpoint; only the library named in the message
        // differs.
        ak.b(com.google.c.a.b.a_2.a.intValue() == 1 && com.google.c.a.b.a_2.b.intValue() >= 15,
                "You are currently running with version %s of google-api-client. You need at least version 1.15 of google-api-client to run version 1.16.0-rc of the wordpicturesmetadataendpoint library.",
                com.google.c.a.b.a_2.d);
    }

    WordPicturesMetadataEndpoint(WordPicturesMetadataEndpointBuilder builder) {
        super(builder);
    }

    @Override
    protected void a(c<?> httpClientRequest) {
        super.a(httpClientRequest);
    }
}
