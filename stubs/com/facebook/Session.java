// Stand-in for Facebook SDK 3's Session: no Facebook login here, so no session ever opens.
package com.facebook;

/**
 * A Facebook login session.
 */
public class Session {

    /**
     * Private here, unlike the SDK's public constructor.
     */
    private Session() {
    }

    /**
     * Hears about session state changes.
     */
    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }
}
