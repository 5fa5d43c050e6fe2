// Stand-in for Facebook SDK 3's SessionState.
package com.facebook;

/**
 * Where a session is in its life: created, opened, or closed.
 */
public enum SessionState {
    /**
     * Fewer states than the SDK's.
     */
    CREATED, OPENED, CLOSED;

    public boolean isOpened() {
        return this == OPENED;
    }

    public boolean isClosed() {
        return this == CLOSED;
    }
}
