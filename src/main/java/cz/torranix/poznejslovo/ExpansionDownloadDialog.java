package cz.torranix.poznejslovo;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;

import cz.privetix.util.DebugLogger;

/**
 * Shows expansion download progress with pause/resume, Wi-Fi settings and a mobile-data checkbox.
 */
public class ExpansionDownloadDialog extends TimedDialog {

    static final DebugLogger LOG = new DebugLogger(ExpansionDownloadDialog.class
            .getSimpleName(), false);

    final Context context;

    /**
     * Null until setDownloader is called.
     */
    com.google.android.vending.expansion.downloader.IDownloaderService downloader;

    /**
     * Kept in step with the pause/resume button label by setPaused.
     */
    boolean paused = false;

    private final TextView statusView;

    private final View remainingTimeLayout;

    private final TextView remainingTimeText;

    private final TextView speedText;

    private final ProgressBar progressBar;

    private final TextView progressDataText;

    private final Button pauseResumeButton;

    private final Button wifiSettingsButton;

    private final View mobileDataView;

    final CheckBox mobileDataAllowed;

    /**
     * Create a download dialog.
     *
     * @param context context the dialog is shown in
     */
    public ExpansionDownloadDialog(Context context) {
        super(context, R.layout.downloading_expansion_dialog, false);
        this.context = context;

        statusView = (TextView) findViewById(R.id.statusTitle);
        remainingTimeLayout = findViewById(R.id.remainingTimeLayout);
        remainingTimeText = (TextView) findViewById(R.id.remainingTime);
        speedText = (TextView) findViewById(R.id.speed);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressDataText = (TextView) findViewById(R.id.progressData);
        pauseResumeButton = (Button) findViewById(R.id.pauseResumeButton);
        wifiSettingsButton = (Button) findViewById(R.id.wifiSettingsButton);
        mobileDataView = findViewById(R.id.mobileDataView);
        mobileDataAllowed = (CheckBox) findViewById(R.id.mobileDataAllowed);

        // Listeners receive this dialog, so they are attached only after every view field is
        // assigned.
        bindButtons();

        LOG.debug(ExpansionDownloadDialog.class.getName() + " initialized");
    }

    /**
     * Max is set before progress so the new value is measured against the current total. The
     * comparison skips redundant setMax calls.
     */
    private void updateProgress(int max, int currentProgress) {
        if (progressBar.getMax() != max) {
            this.progressBar.setMax(max);
        }
        progressBar.setProgress(currentProgress);
    }

    private void bindButtons() {
        pauseResumeButton.setOnClickListener(new PauseResumeListener(this));
        wifiSettingsButton.setOnClickListener(new WifiSettingsListener(this));
        mobileDataAllowed.setOnCheckedChangeListener(new DownloadCheckListener(this));
    }

    /**
     * Update the current download progress shown in this class.
     *
     * @param progress progress information
     */
    public void onDownloadProgress(DownloadProgressInfo progress) {
        // No decimals, e.g. a speed of 153.6 shows as "154 kB/s".
        speedText.setText(String.format("%.0f kB/s", progress.mCurrentSpeed));
        // Milliseconds become whole seconds, e.g. 90500 becomes 90.
        remainingTimeText.setText(Utils.formatDuration((int) (progress.mTimeRemaining / 1000)));
        updateProgress((int) progress.mOverallTotal, (int) progress.mOverallProgress);
        // Gets the uncast long byte counts, unlike the progress bar.
        progressDataText.setText(Utils.formatBytesRatio(progress.mOverallProgress, progress.mOverallTotal));
    }

    public void setDownloader(com.google.android.vending.expansion.downloader.IDownloaderService downloader) {
        this.downloader = downloader;
    }

    /**
     * Set main status message of this dialog.
     *
     * @param msg status message
     */
    public void setStatusTitle(String msg) {
        statusView.setText(msg);
    }

    /**
     * Set the indeterminate state of progress bar.
     *
     * @param indeterminate true if the progress bar is in indeterminate state, false otherwise
     */
    public void setIndeterminate(boolean indeterminate) {
        // Changed only on an actual difference, so repeated calls leave the bar alone.
        if (progressBar.isIndeterminate() != indeterminate) {
            progressBar.setIndeterminate(indeterminate);
        }
    }

    /**
     * Set visibility of remaining time and speed info.
     *
     * @param visible true if these info should be visible, false otherwise
     */
    public void setRemainingTimeVisible(boolean visible) {
        // GONE rather than INVISIBLE, so hidden views take no layout space.
        int visibility = visible ? View.VISIBLE : View.GONE;
        remainingTimeLayout.setVisibility(visibility);
        speedText.setVisibility(visibility);
    }

    /**
     * Change paused state of download and update button's text based on new state.
     *
     * @param paused new paused state
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        // The label names the next action: "resume" while paused, "pause" otherwise.
        pauseResumeButton
                .setText(this.paused ? R.string.expansion_download_btn_resume
                        : R.string.expansion_download_btn_pause);
    }

    /**
     * Set visibility of control buttons (those at the bottom of dialog).
     *
     * @param visible visibility of buttons
     */
    public void setButtonsVisible(boolean visible) {
        findViewById(R.id.buttonsView).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Set visibility of "allow mobile data" checkbox and related "go to wifi settings" button.
     *
     * @param visible visibility of mobile data-related controls
     */
    public void setMobileDataVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        mobileDataView.setVisibility(visibility);
        wifiSettingsButton.setVisibility(visibility);
    }
}
