// Stand-in for DownloadProgressInfo of Google's APK expansion downloader library.
package com.google.android.vending.expansion.downloader;

/**
 * Progress of a download: bytes done of the total, milliseconds left and speed in kB/s.
 */
public class DownloadProgressInfo {
    public long mOverallTotal;
    public long mOverallProgress;
    public long mTimeRemaining;
    public float mCurrentSpeed;

    public DownloadProgressInfo(long overallTotal, long overallProgress, long timeRemaining, float currentSpeed) {
        mOverallTotal = overallTotal;
        mOverallProgress = overallProgress;
        mTimeRemaining = timeRemaining;
        mCurrentSpeed = currentSpeed;
    }
}
