/*
 * Shows the help screen. On API 11 and newer, a video from the APK's raw resources plays in a
 * VideoView and is looped by a completion listener. Older devices, and any failure while setting
 * up the video, switch the layout to a static image instead. Playback is stopped in onPause and
 * restarted in onResume, which also scrolls the page back to the top. Analytics tracking is
 * bracketed by onStart and onStop.
 */
package cz.torranix.poznejslovo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.VideoView;

import com.google.analytics.tracking.android.EasyTracker;

import cz.privetix.util.DebugLogger;

@SuppressLint("NewApi")
public class HelpActivity extends Activity {

	private static final DebugLogger log = new DebugLogger(HelpActivity.class.getSimpleName(), false);

	VideoView videoView;
	
	private void initVideo() {
		try {
		videoView = (VideoView) findViewById(R.id.videoView);

		// The android.resource URI combines the package name with the raw resource id, so the
		// video is read from inside the APK rather than from storage.
		Uri uri = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.help_mleskani);
		videoView.setVideoURI(uri);

		// call loop to repeat
		videoView.setOnCompletionListener(new LoopListener(this));
		}catch(Throwable e){
			e.printStackTrace();
			// Catching Throwable means that any failure while finding or configuring the VideoView
			// replaces the video area with the image instead of closing the screen.
			showFallbackImage();
		}
	}
	
	private void showFallbackImage(){
		findViewById(R.id.movingLettersVideo).setVisibility(View.GONE);
		findViewById(R.id.movingLettersImage).setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		getWindow().setBackgroundDrawable(null);
		
		
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
			initVideo();
		}else{
			showFallbackImage();
		}
		
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
		findViewById(R.id.scrollview).addOnLayoutChangeListener(new ScrollLayoutListener(this));
		}
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		// videoView stays null when initVideo never ran or failed before assignment, so these
		// lifecycle calls then do nothing with playback.
		if (videoView != null)
			videoView.stopPlayback();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (videoView != null) {
			videoView.start();
			ScrollView sw = ((ScrollView)findViewById(R.id.scrollview));
			sw.fullScroll(View.FOCUS_UP);
		}
	}
	
	
	@Override
	protected void onStart() {
	    super.onStart();
	    // Google analytics
	    EasyTracker tracker = EasyTracker.getInstance(this);
	    tracker.activityStart(this);
	}
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker tracker = EasyTracker.getInstance(this);
		tracker.activityStop(this);
	}
	
}
