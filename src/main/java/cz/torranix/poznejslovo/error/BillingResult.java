/*
 * Wraps a billing response code with a readable message. Code 0 is the only success.
 */
package cz.torranix.poznejslovo.error;

/**
 * The outcome of a billing call: the billing service's response code and a message.
 */
public class BillingResult {
    private final int response;
    private final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    /**
     * Any non-zero code, negative ones included, counts as a failure.
     */
    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // For example, response 7 with message "owned" prints as "BillingResult: owned (response
        // 7)".
        return "BillingResult: " + message + " (response " + response + ")";
    }
}
