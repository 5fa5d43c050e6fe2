/*
 * Describes a caught exception for analytics by its full stack trace, ignoring the info text.
 */
package cz.torranix.poznejslovo;

import com.google.analytics.tracking.android.ExceptionParser;

public class ErrorTextFormatter implements ExceptionParser {
    @Override
    public String getDescription(String info, Throwable t) {
        return Utils.stackTraceToString(t);
    }
}
