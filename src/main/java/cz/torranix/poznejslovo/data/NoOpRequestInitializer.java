/*
 * Gives NewImagePacksTask's endpoint an HTTP request initializer whose initialize leaves every
 * request exactly as the client built it.
 */
package cz.torranix.poznejslovo.data;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

/*
    internal class just for `NewImagePacksTask`
 */
class NoOpRequestInitializer implements HttpRequestInitializer {
    final NewImagePacksTask task;

    NoOpRequestInitializer(NewImagePacksTask task) {
        this.task = task;
    }

    @Override
    public void initialize(HttpRequest request) {

    }
}
