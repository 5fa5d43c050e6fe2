// Stand-in for Google Analytics v3's ExceptionParser.
package com.google.analytics.tracking.android;

/**
 * Turns an uncaught exception into the description its hit carries.
 */
public interface ExceptionParser {
    String getDescription(String threadName, Throwable t);
}
