package cz.torranix.poznejslovo.data;

import com.google.c.a.c.t;
import com.google.c.a.c.v;

/*
    internal class just for `NewImagePacksTask`
 */
class NoOpRequestInitializer implements v {
    final NewImagePacksTask task;

    NoOpRequestInitializer(NewImagePacksTask task) {
        this.task = task;
    }

    /**
     * Adds nothing to the request; it goes out as the builder made it.
     */
    @Override
    public void a(t request) {

    }
}
