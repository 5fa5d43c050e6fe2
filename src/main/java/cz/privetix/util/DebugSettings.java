/*
 * Turns debug logging on or off for PlayStoreLinks and LoggerHolder together in one call.
 */
package cz.privetix.util;

public class DebugSettings {
	public static void setDebugEnabled(boolean enabled) {
		PlayStoreLinks.setDebugEnabled(enabled);
		LoggerHolder.setDebugEnabled(enabled);
	}
}
