/*
 * Start screen that wires up the menu buttons, the ad banner, a Google+ client and a Facebook
 * session helper, and makes sure the APK expansion file is in place. onCreate checks the expected
 * expansion file by size; if it is missing, it starts the download service and shows
 * ExpansionDownloadDialog. onResume and onStop connect and disconnect downloaderStub, so the
 * service's state and progress reach onDownloadStateChanged and onDownloadProgress. When the
 * download completes, validateExpansionFile opens the zip and hands it to ExpansionValidator. Load
 * and download failures show a toast and finish after 3000 ms.
 */
package cz.torranix.poznejslovo;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Messenger;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.vending.expansion.zipfile.APKExpansionSupport;
import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.facebook.LoginActivity;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;

import cz.privetix.util.DebugLogger;

import java.io.File;
import java.io.IOException;

/**
 * Implements both the Play Services client callbacks used by PlusClient and IDownloaderClient, so
 * this one activity receives Google+ connection events as well as expansion download state and
 * progress.
 */
public class InitialActivity extends Activity implements GooglePlayServicesClient.ConnectionCallbacks,
        GooglePlayServicesClient.OnConnectionFailedListener, IDownloaderClient {

    static final DebugLogger log = new DebugLogger(InitialActivity.class.getSimpleName(), false);

    // Facebook session lifecycle helper
    UiLifecycleHelper uiHelper;

    /**
     * Created in onCreate with a sign-in message. onConnectionFailed starts a resolution only
     * while it is showing, and onConnected dismisses it.
     */
    private ProgressDialog progressDialog;
    private PlusClient plusClient;
    /**
     * Holds the last failed Google+ connection result. It is cleared when the resolution for
     * request 9000 returns RESULT_OK.
     */
    private ConnectionResult connectionResult;

    private PlusOneButton plusOneButton;
    // AdMob banner
    private AdView adView;

    /*
     * Google play expansion files
     */
    private IStub downloaderStub;
    /**
     * Proxy to the download service, which stays null until onServiceConnected runs. It is passed
     * to expansionDialog through setDownloader there and on every state change.
     */
    private IDownloaderService downloaderService;
    // expansion download progress dialog
    ExpansionDownloadDialog expansionDialog;


    /**
     * Called whenever FB session status changes If successfully logged in,
     * starts the MainActivity
     */
    final void onSessionStateChanged(Session session, SessionState state, Exception exception) {
	// An opened session starts MainActivity and a closed session starts the Facebook
	// LoginActivity. Any other state, such as one still opening, starts nothing.
	if (state.isOpened()) {
	    log.info("FB logged in");
	    // switching to main activity on successful FB log in
	    Intent intent = new Intent(this, MainActivity.class);
	    startActivity(intent);
	} else if (state.isClosed()) {
	    log.info("FB Logged out");
	    Intent intent = new Intent(this, LoginActivity.class);
	    startActivity(intent);
	}
    }

    /**
     * Resolves the name to the downloader's save path and accepts the file only if it exists with
     * exactly fileSize bytes. For example, an expected 1000 bytes against 999 on disk returns
     * false, logs a warning and, with deleteInvalidFile set, deletes the file. A missing file
     * returns false without deleting anything.
     */
    public static boolean isExpansionFileValid(Context context, String filename, long fileSize, boolean deleteInvalidFile) {
	File file = new File(Helpers.generateSaveFileName(context, filename));
	boolean sizeValid = false;
	if (file.exists()) {
	    // check file size
	    if (file.length() == fileSize) {
		sizeValid = true;
	    } else {
		log.warning("expansion file incorrect size");
		if (deleteInvalidFile) {
		    // The result of delete is not checked, so the method returns false whether or not the
		    // removal succeeded.
		    file.delete();
		}
	    }
	} else {
	    log.warning("expansion file doesn't exist");
	}
	return sizeValid;
    }

    private void attachLayoutListener() {
	// listens for global layout changes of the root layout
	LinearLayout rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
	// The listener removes itself after its first global layout pass.
	rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new InitialLayoutListener(this, rootLayout));
    }

    /**
     * Initializes AdMob banner
     */
    private void initAdView() {
	// The layout may not contain a banner, so every later use of adView here and in the lifecycle
	// methods is guarded against null.
	adView = (AdView) this.findViewById(R.id.adView);
	if (adView != null) {
	    if (AppPreferences.getInstance().isPremium()) {
		// premium users see no ads
		adView.setVisibility(View.GONE);
	    } else {
		// Requests from the emulator and the listed test device ids are served test ads instead of
		// live ones.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						  .addTestDevice("F2FFD0CCF25C04D83EA3CFDF8886E7D9") //Nexus4  
						  .addTestDevice("F295EEA04FE9AA3B923038089A1186B7") //LG-G4
						  .addTestDevice("22B1FBEA59B49BB4C10D8599E6CB9B69") //Note4
						  .addTestDevice("D175484AD6ED4E573FE4AC0AB69B85AF") //HTC-M8
						  .build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);
	    }
	}
    }

    /**
     * Finds the Google +1 button
     */
    private void initPlusOneButton() {
	plusOneButton = (PlusOneButton) this.findViewById(R.id.plus_one_button);
    }

    /**
     * Shares the app on Facebook
     */
    private void initFbShareButton() {
	    Button fbButton = (Button) findViewById(R.id.fb_share_button);
	    fbButton.setOnClickListener(new ShareClickListener(this));
    }

    /**
     * Toggles sound on/off
     */
    private void initSoundButton() {
	ImageButton soundButton = (ImageButton) findViewById(R.id.sound_button);
	soundButton.setOnLongClickListener(new SoundSwitcherLongClickListener(this));
	soundButton.setOnClickListener(new SoundToggleClickListener(this));
    }

    @SuppressWarnings("deprecation")
    /**
     * Opens MainActivity
     */
    private void initPlayButton() {
	Button playButton = (Button) findViewById(R.id.play_button);
	playButton.setOnLongClickListener(new PlayButtonLongClickListener(this));
	    playButton.setOnClickListener(new StartMainClickListener(this));

    }

    /**
     * Opens HelpActivity
     */
    private void initHelpButton() {
	Button helpButton = (Button) this.findViewById(R.id.help_button);
	helpButton.setOnLongClickListener(new HelpButtonLongClickListener(this));
	helpButton.setOnClickListener(new HelpClickListener(this));
    }

    /**
     * Opens AboutAppDialog
     */
    private void initAboutButton() {
	Button aboutButton = (Button) this.findViewById(R.id.about_app_button);
	aboutButton.setOnLongClickListener(new AboutLongClickListener(this));
	aboutButton.setOnClickListener(new VersionClickListener(this));
    }

    /**
     * Sets up the other games button
     */
    private void initOtherGamesButton() {
	Button otherGamesButton = (Button) this.findViewById(R.id.other_games);
	otherGamesButton.setOnClickListener(new OtherGamesClickListener(this));
    }

    /**
     * Checks if all Play Store requirements are met to be able to use Google
     * Play Services API
     */
    private boolean checkPlayServices() {
	boolean servicesUpAndRunning = true;

	// Returns true only for SUCCESS. The switch merely logs known failure codes. A
	// user-recoverable error then shows the Play Services dialog with request code 9001, whose
	// cancel result onActivityResult handles; any other error shows a toast. Because onResume
	// calls this, the dialog or toast can appear on every resume.
	int checkGpResult = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
	if (checkGpResult == ConnectionResult.SUCCESS) {
	    log.info("Play Services available and up to date");
	    servicesUpAndRunning = true;
	} else {
	    // fatal
	    servicesUpAndRunning = false;
	    switch (checkGpResult) {
	    case ConnectionResult.SERVICE_MISSING:
		log.warning("Play services missing");
		break;
	    case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
		log.warning("Play services version update required");
		break;
	    case ConnectionResult.SERVICE_DISABLED:
		log.warning("Play services disabled");
		break;
	    case ConnectionResult.SERVICE_INVALID:
		log.warning("Play services invalid");
		break;
	    default:
		break;
	    }
	    if (GooglePlayServicesUtil.isUserRecoverableError(checkGpResult)) {
		// show error dialog returned by play store
		GooglePlayServicesUtil.getErrorDialog(checkGpResult, this, 9001).show();
	    } else {
		// user cannot fix the error
		Toast.makeText(this, "Služby Google Play nedostupné", Toast.LENGTH_LONG).show();
	    }
	}
	return servicesUpAndRunning;
    }

    /**
     * Checks if Google play extension file has been downloaded. If it's not 
     * downloaded, it invokes service to commence download
     */
    private void startExpansionDownloadIfNeeded() {

	try {
	    // isExpansionPresent also deletes a file of the wrong size, so a bad file is removed
	    // before the download service is asked to start.
	    if (!isExpansionPresent()) {
		log.debug("Initializing expansion file download");
		// resuming / or starting new download
		Intent launchIntent = new Intent(this, InitialActivity.class);
		// NEW_TASK lets the notification start this activity from outside an activity, and
		// CLEAR_TOP closes any activities above an existing instance instead of stacking another
		// copy.
		launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Build PendingIntent used to open this activity from
		// Notification
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// The library decides whether a download is needed. Any other result means the service is
		// in use, so a client stub is created here; it is first connected in the onResume that
		// follows onCreate.
		int startResult = DownloaderClientMarshaller.startDownloadServiceIfRequired(this, pendingIntent, ExpansionDownloaderService.class);
		if (startResult != DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
		    // retreiving stub proxy
		    // progress dialog will be initialized when
		    // service connects
		    this.downloaderStub = DownloaderClientMarshaller.CreateStub(this, ExpansionDownloaderService.class);
		    // Only one dialog is created. The service proxy is normally not available yet at this
		    // point; the dialog receives it later via setDownloader in onServiceConnected or
		    // onDownloadStateChanged.
		    if (expansionDialog == null) {
			if (downloaderService == null)
			    log.error("onDownloadStateChanged: mRemoteService je null");
			expansionDialog = new ExpansionDownloadDialog(this);
			expansionDialog.show();
		    }
		} else {
		    log.debug("startResult= NO_DOWNLOAD_REQUIRED");
		}
	    }
	} catch (PackageManager.NameNotFoundException e) {
	    e.printStackTrace();
	}
    }

    /**
     * Bundles expansion id, file name and file size to one object
     */
    private ExpansionInfo loadExpansionInfo() {
	// Chains three lookups: the app's versionCode selects the expansion version from
	// AppPreferences, that version selects the expected file size, and the library builds the main
	// expansion file name from it. The -1 and empty defaults are never returned, because a failed
	// package lookup is rethrown as a RuntimeException.
	int expansionVersion = -1;
	long expansionFileSize = -1;
	String filename = "";
	// get expansion version
	try {
	    int app_version = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
	    expansionVersion = AppPreferences.getInstance().getExpansionVersion(app_version);
	    log.info("expansion version: " + expansionVersion);

	    expansionFileSize = AppPreferences.getInstance().getExpansionFileSize(expansionVersion);

	    filename = Helpers.getExpansionAPKFileName(this, true, expansionVersion);

	} catch (PackageManager.NameNotFoundException e) {
	    throw new RuntimeException(e);
	}
	return new ExpansionInfo(expansionVersion, expansionFileSize, filename);
    }

    /**
     * Invoked when download finished. This methods starts file validation
     */
    private void validateExpansionFile() {
	// The dialog is reused or created, then switched to an indeterminate validating state with
	// buttons and the mobile data message hidden before any file is opened.
	log.debug("validating apk extension file");
	if (expansionDialog == null)
	    expansionDialog = new ExpansionDownloadDialog(this);
	expansionDialog.show();
	expansionDialog.setStatusTitle(getResources().getString(R.string.expansion_validating));
	expansionDialog.setIndeterminate(true);
	expansionDialog.setMobileDataVisible(false);
	expansionDialog.setRemainingTimeVisible(true);
	expansionDialog.setButtonsVisible(false);
	ExpansionInfo expInfo = loadExpansionInfo();

	boolean startValidation = true;
	ZipResourceFile zipFile = null;
	try {
	    // The one expansion version is passed as both the main and the patch version. An
	    // IOException here, or a null result below, each ends with a toast, a logged error and
	    // finishing after 3000 ms.
	    zipFile = APKExpansionSupport.getAPKExpansionZipFile(this, expInfo.getVersion(), expInfo.getVersion());
	} catch (IOException e) {
	    Toast.makeText(this, R.string.expansion_toast_error_loading_expansion, Toast.LENGTH_SHORT).show();
	    log.error("Error loading expansion file (file not found)", e);
	    finishAfterDelay(3000);
	    startValidation = false;
	}
	// Testing startValidation first keeps a load that already threw from showing a second toast
	// and scheduling a second finish.
	if (startValidation && zipFile == null) {
	    Toast.makeText(this, R.string.expansion_toast_error_expansion_not_found, Toast.LENGTH_SHORT).show();
	    log.error("Error loading expansion file (file not found)");
	    finishAfterDelay(3000);
	    startValidation = false;
	}
	if (startValidation) {
	    ExpansionValidator validator = new ExpansionValidator(zipFile, expansionDialog, this);
	    validator.startValidation();
	}
    }

    /**
     * Set on the first STATE_COMPLETED, so any later completion message does not start validation
     * again.
     */
    private boolean validationStarted = false;

    /**
     * Download service status change callback
     */
    @Override
    public void onDownloadStateChanged(int newState) {
	// Maps each downloader state to a status string and four dialog flags, then applies all of
	// them at the end. The flags start as not paused, determinate, remaining time shown and mobile
	// data message hidden, and each case overrides only what differs. For example,
	// STATE_PAUSED_ROAMING yields expansion_paused, paused, mobile data message shown and
	// remaining time hidden.
	int state = newState;
	boolean paused = false;
	boolean indeterminate = false;
	boolean remaningTimeVisible = true;
	boolean mobileDataMsgVisible = false;

	int stringResId = Helpers.getDownloaderStringResourceIDFromState(newState);
	log.debug("download state changed: " + getResources().getString(stringResId));
	int messageId = R.string.expansion_network_unavailable;
	// Relies on expansionDialog having been created when the download started. Passing the current
	// proxy on every change keeps the dialog's service reference up to date.
	expansionDialog.setDownloader(this.downloaderService);
	switch (state) {
	// download
	case IDownloaderClient.STATE_IDLE:
	    messageId = R.string.expansion_connecting;
	    indeterminate = true;
	    remaningTimeVisible = false;
	    break;
	case IDownloaderClient.STATE_FETCHING_URL:
	case IDownloaderClient.STATE_CONNECTING:
	    messageId = R.string.expansion_connecting;
	    indeterminate = true;
	    remaningTimeVisible = false;
	    break;
	case IDownloaderClient.STATE_DOWNLOADING:
	    messageId = R.string.expansion_downloading;
	    paused = false;
	    break;
	// Completion returns before the shared flag updates, because validateExpansionFile configures
	// the dialog itself.
	case IDownloaderClient.STATE_COMPLETED:
	    // start validation
	    if (!validationStarted) {
		validationStarted = true;
		validateExpansionFile();
	    }
	    return;
	case IDownloaderClient.STATE_PAUSED_NETWORK_UNAVAILABLE:
	case IDownloaderClient.STATE_PAUSED_NETWORK_SETUP_FAILURE:
	    messageId = R.string.expansion_network_unavailable;
	    paused = true;
	    mobileDataMsgVisible = true;
	    remaningTimeVisible = false;
	    break;
	case IDownloaderClient.STATE_PAUSED_BY_REQUEST:
	    messageId = R.string.expansion_paused;
	    paused = true;
	    remaningTimeVisible = false;
	    break;
	case IDownloaderClient.STATE_PAUSED_WIFI_DISABLED_NEED_CELLULAR_PERMISSION:
	case IDownloaderClient.STATE_PAUSED_NEED_CELLULAR_PERMISSION:
	    messageId = R.string.expansion_network_unavailable;
	    paused = true;
	    mobileDataMsgVisible = true;
	    remaningTimeVisible = false;
	    break;
	case IDownloaderClient.STATE_PAUSED_ROAMING:
	    messageId = R.string.expansion_paused;
	    paused = true;
	    mobileDataMsgVisible = true;
	    remaningTimeVisible = false;
	    break;
	case IDownloaderClient.STATE_PAUSED_SDCARD_UNAVAILABLE:
	    messageId = R.string.expansion_sd_unavailable;
	    paused = true;
	    remaningTimeVisible = false;
	    break;
	case IDownloaderClient.STATE_FAILED_UNLICENSED:
	case IDownloaderClient.STATE_FAILED_FETCHING_URL:
	case IDownloaderClient.STATE_FAILED_SDCARD_FULL:
	case IDownloaderClient.STATE_FAILED_CANCELED:
	// All five failure states show the library's own text for the state as a toast and finish
	// after 3000 ms. The dialog is left paused with the remaining time hidden.
	case IDownloaderClient.STATE_FAILED:
	    messageId = R.string.expansion_error;
	    Toast.makeText(this, Helpers.getDownloaderStringResourceIDFromState(newState), Toast.LENGTH_SHORT).show();
	    finishAfterDelay(3000);
	    // definitively failed - no point to try more
	    paused = true;
	    remaningTimeVisible = false;
	    break;
	// Unlisted states show a generic message, hide the remaining time and keep the other defaults.
	default:
	    messageId = R.string.expansion_other;
	    remaningTimeVisible = false;
	}
	log.debug(getResources().getString(messageId));
	expansionDialog.setStatusTitle(getResources().getString(messageId));
	expansionDialog.setPaused(paused);
	expansionDialog.setIndeterminate(indeterminate);
	expansionDialog.setRemainingTimeVisible(remaningTimeVisible);
	expansionDialog.setMobileDataVisible(mobileDataMsgVisible);
    }

    // ------------------------------------------------------------------------------------------
    @Override /* google G+ */
    public void onConnected(Bundle connectionHint) {
	// Announces the connected Google+ account and dismisses the sign-in dialog, which
	// onConnectionFailed leaves open while a resolution runs.
	String accountName = plusClient.getAccountName();
	Toast.makeText(this, accountName + " is connected.", Toast.LENGTH_LONG).show();
	progressDialog.dismiss();
    }

    @Override /* google play expansion download */
    public void onServiceConnected(Messenger m) {
	// Wraps the service Messenger in a proxy and sends back this client's stub Messenger, so the
	// service can report state and progress. downloaderStub is not null here, because the service
	// only binds after the stub's connect in onResume.
	downloaderService = DownloaderServiceMarshaller.CreateProxy(m);
	downloaderService.onClientUpdated(downloaderStub.getMessenger());
	log.debug("service connected");
	if (expansionDialog != null)
	    expansionDialog.setDownloader(downloaderService);
    }

    @Override /* google G+ */
    public void onConnectionFailed(ConnectionResult result) {
	// A resolution starts at once only while the sign-in dialog is showing. It uses request code
	// 9000, and if its intent cannot be sent, connect is retried. In every case the result is
	// stored in connectionResult.
	if (progressDialog.isShowing()) {
	    // The user clicked the sign-in button already. Start to resolve
	    // connection errors. Wait until onConnected() to dismiss the
	    // connection dialog.
	    if (result.hasResolution()) {
		try {
		    result.startResolutionForResult(this, 9000);
		} catch (IntentSender.SendIntentException e) {
		    plusClient.connect();
		}
	    }
	}
	// Save the result and resolve the connection failure upon a user
	// click.
	connectionResult = result;
    }

    @Override /* google play expansion download progress */
    public void onDownloadProgress(DownloadProgressInfo progress) {
	// Progress that arrives before the dialog exists is dropped.
	if (expansionDialog != null)
	    expansionDialog.onDownloadProgress(progress);
    }

    @Override /* google G+ */
    public void onDisconnected() {
	log.debug("disconnected");
    }

    /**
     * Causes application to quit after given delay
     * 
     * @param delayMillis
     */
    public void finishAfterDelay(int delayMillis) {
	// Posting through runOnUiThread lets callers on any thread use this. The waiting and finishing
	// are left to DelayedFinishRunnable, which receives the delay.
	runOnUiThread(new DelayedFinishRunnable(this, delayMillis));
    }

    /**
     * Checks if the expansion file exists and has the expected size
     */

    boolean isExpansionPresent() {
	// check if APK expansion is present
	boolean expansionOK = true;
	// Passing true means this check also deletes a file whose size does not match, so calling it
	// has that side effect.
	ExpansionInfo expInfo = loadExpansionInfo();
	if (!isExpansionFileValid(InitialActivity.this, expInfo.getFileName(), expInfo.getFileSize(), true)) {
	    // file doesn't exist or correct size
	    log.debug("Expansion file '" + expInfo.getFileName() + "' not found or invalid size");
	    expansionOK = false;
	} else {
	    log.debug("Expansion file '" + expInfo.getFileName() + "' found and correct size");
	}
	return expansionOK;
    }

    // ------------------------------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Request 9001 comes from the Play Services error dialog and 9000 from the Google+ resolution.
	// Every result, whatever its code, is also forwarded to the Facebook helper.
	if (requestCode == 9001) {
	    // RESULT_CANCELED from the Play services dialog.
	    if (resultCode == RESULT_CANCELED) {
		// install play services button pressed
		Toast.makeText(this, "nainstalujte Službu Google Play", Toast.LENGTH_LONG).show();
	    }
	}
	// Facebook UI callback
	uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookShareCallback(this));

	// A successful resolution clears the stored failure and reconnects the Google+ client.
	if (requestCode == 9000 && resultCode == RESULT_OK) {
	    connectionResult = null;
	    plusClient.connect();
	}
	super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

	// The Facebook helper is created and given onCreate first; every later lifecycle method
	// forwards to it without a null check.
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_initial);
	getWindow().setBackgroundDrawable(null);
	// Facebook initialization - subscribing for session updates
	uiHelper = new UiLifecycleHelper(this, new FacebookSessionCallback(this));
	uiHelper.onCreate(savedInstanceState);

	// google+
	plusClient = new PlusClient.Builder(this, this, this).setActions("http://schemas.google.com/AddActivity", "http://schemas.google.com/BuyActivity").setScopes("https://www.googleapis.com/auth/plus.login").build();
	progressDialog = new ProgressDialog(this);
	progressDialog.setMessage("Signing in...");

	    attachLayoutListener();
	initAdView();
	initPlusOneButton();
	initPlayButton();
	initAboutButton();
	initOtherGamesButton();
	initHelpButton();
	initSoundButton();
	initFbShareButton();

	// initialize the expansion file download in background while initializing the app
	startExpansionDownloadIfNeeded();

    }

    /**
     * The Facebook helper and the ad banner are released before the superclass call. Only a
     * finishing activity, not one being recreated, also requests finalization.
     */
    @Override
    public void onDestroy() {
	// facebook destroy
	uiHelper.onDestroy();
	if (adView != null) {
	    // Destroy the AdView.
	    adView.destroy();
	}
	super.onDestroy();

	if (this.isFinishing()) {
	    System.runFinalization();
	}
    }

    @Override
    public void onPause() {
	uiHelper.onPause();
	if (adView != null)
	    adView.pause();
	super.onPause();
    }

    @Override
    protected void onResume() {
	// Subscribing for download status messages from DownloadManager
	if (downloaderStub != null)
	    downloaderStub.connect(this);
	super.onResume();
	uiHelper.onResume();
	String url = Utils.buildStoreUrl(this.getPackageName());

	// The +1 button is initialised with the store URL on every resume, with 9003 as its activity
	// request code.
	plusOneButton.initialize(url, 9003);
	if (AppPreferences.getInstance() == null) {
	    // preferences may not be initialized yet
	    AppPreferences.init(getApplicationContext());
	}

	// set sound button state
	if (AppPreferences.getInstance().isSoundOn()) {
	    ((ImageView) findViewById(R.id.sound_button)).setImageResource(R.drawable.sound_on);
	} else {
	    ((ImageView) findViewById(R.id.sound_button)).setImageResource(R.drawable.sound_off);
	}

	// Ads resume only when Play Services is available and the user is not premium.
	if (checkPlayServices()) {
	    if (adView != null && !AppPreferences.getInstance().isPremium()) {
		// Resume any paused ads.
		adView.resume();
	    }
	}
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
	super.onSaveInstanceState(outState);
	// facebook
	uiHelper.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
	super.onStart();
	// Google analytics
	EasyTracker.getInstance(this).activityStart(this);
	// The Google+ connection is opened here and closed in onStop, matching the activity's visible
	// lifetime.
	plusClient.connect();
    }

    @Override
    public void onStop() {
	// Unsubscribe from Service messages.
	if (downloaderStub != null)
	    downloaderStub.disconnect(this);
	// Google analytics
	EasyTracker.getInstance(this).activityStop(this);
	plusClient.disconnect();
	super.onStop();
    }

}
