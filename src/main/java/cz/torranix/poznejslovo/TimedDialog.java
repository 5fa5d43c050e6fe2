/*
 * Full-screen translucent dialog without a title that records the time it was constructed, so
 * elapsedText can report how long it has existed; loggedView starts false.
 */
package cz.torranix.poznejslovo;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import java.util.Date;

public class TimedDialog extends Dialog {
	protected boolean loggedView = false;
	protected Date openedAt;
	
	public TimedDialog(Context context, int contentView) {
		this(context, contentView, true);
	}
	
	public TimedDialog(Context context, int contentView, boolean cancellable) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(contentView);
		openedAt = new Date();
		setCancelable(cancellable);
	}
	
	protected String elapsedText() {
		long delta = (new Date().getTime() - openedAt.getTime());
		long secs = (delta / 1000) % 60;
		long mins = (delta / 60000) % 60;
		// A delta of 75,250 ms gives secs 15, mins 1 and millis 250, formatted as "viewed:
		// 01:15:250".
		long millis = delta - 1000 * (60 * mins + secs);
		
		return String.format("viewed: %02d:%02d:%d", mins, secs, millis);
	}
}
