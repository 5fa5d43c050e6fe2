package cz.torranix.poznejslovo.error;

/**
 * An exception signalling application error.
 *
 */
public class AppException extends Exception {

    /**
     * Creates a new exception.
     */
    public AppException() {
    }

    /**
     * Creates a new exception with given text.
     * 
     * @param msg explanatory message
     */
    public AppException(String msg) {
        // The message is passed to Exception and returned by getMessage().
        super(msg);
    }
}
