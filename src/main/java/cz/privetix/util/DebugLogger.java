/*
 * Wraps android.util.Log with a fixed tag and an enabled flag set at construction. Each debug,
 * info, warning and error call writes through Log.d, Log.i, Log.w or Log.e only when enabled, and
 * does nothing otherwise. Because the flag is final, switching logging means replacing the
 * instance.
 */
package cz.privetix.util;

import android.util.Log;

public class DebugLogger {
	private final String tag;
	private final boolean enabled;

	public DebugLogger(String tag, boolean enabled) {
		this.tag = tag;
		this.enabled = enabled;
	}

	public void debug(String message) {
		if (enabled) {
			Log.d(tag, message);
		}
	}

	public void debug(String message, Throwable throwable) {
		if (enabled) {
			Log.d(tag, message, throwable);
		}
	}

	public void error(String message) {
		if (enabled) {
			Log.e(tag, message);
		}
	}

	public void error(String message, Throwable throwable) {
		if (enabled) {
			Log.e(tag, message, throwable);
		}
	}

	public void info(String message) {
		if (enabled) {
			Log.i(tag, message);
		}
	}

	public void warning(String message, Throwable throwable) {
		if (enabled) {
			Log.w(tag, message, throwable);
		}
	}

	public void warning(String message) {
		if (enabled) {
			Log.w(tag, message);
		}
	}
}
