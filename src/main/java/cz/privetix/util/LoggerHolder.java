/*
 * Keeps a static logger, disabled at first, which setDebugEnabled replaces with a new one carrying
 * the requested flag.
 */
package cz.privetix.util;

public class LoggerHolder {
    private static DebugLogger logger = new DebugLogger(LoggerHolder.class.getSimpleName(), false);

    public static void setDebugEnabled(boolean enabled) {
        logger = new DebugLogger(LoggerHolder.class.getSimpleName(), enabled);
    }
}
