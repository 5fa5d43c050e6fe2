/*
 * Receives Facebook SDK session status changes. It logs the new state's name through
 * InitialActivity's shared logger and forwards session, state and exception unchanged to
 * onSessionStateChanged.
 */
package cz.torranix.poznejslovo;

import com.facebook.Session;
import com.facebook.SessionState;

class FacebookSessionCallback implements Session.StatusCallback {

    final InitialActivity activity;

    FacebookSessionCallback(InitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {
        InitialActivity.log.debug("StatusCallBack " + state.name());
        activity.onSessionStateChanged(session, state, exception);
    }
}
