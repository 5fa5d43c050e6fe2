// Stand-in for Facebook SDK 3's FacebookException.
package com.facebook;

/**
 * A Facebook call that cannot be made or failed.
 */
public class FacebookException extends RuntimeException {

    /**
     * The SDK also has constructors taking a cause.
     */
    public FacebookException(String message) {
        super(message);
    }
}
