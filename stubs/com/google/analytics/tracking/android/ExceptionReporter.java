// Stand-in for Google Analytics v3's ExceptionReporter: an uncaught exception becomes a logged
// exception hit, then goes on to the previous handler.
package com.google.analytics.tracking.android;

/**
 * Uncaught-exception handler that reports through a tracker, described by its ExceptionParser.
 */
public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final EasyTracker tracker;
    private final Thread.UncaughtExceptionHandler originalHandler;
    private ExceptionParser exceptionParser;

    public ExceptionReporter(EasyTracker tracker, Thread.UncaughtExceptionHandler originalHandler) {
        this.tracker = tracker;
        this.originalHandler = originalHandler;
    }

    public void setExceptionParser(ExceptionParser exceptionParser) {
        this.exceptionParser = exceptionParser;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable t) {
        // Without a parser this stub uses t.toString(); the SDK falls back to its
        // StandardExceptionParser.
        String description = exceptionParser != null
                ? exceptionParser.getDescription(thread.getName(), t) : t.toString();
        tracker.send(MapBuilder.createException(description, true).build());
        if (originalHandler != null) {
            originalHandler.uncaughtException(thread, t);
        }
    }
}
