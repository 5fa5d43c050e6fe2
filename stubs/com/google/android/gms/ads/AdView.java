// Stand-in for Google Mobile Ads' AdView (Google Play services): no ad network here, so the
// banner keeps its settings, logs its requests and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Banner view; layouts inflate it and code creates it with AdView(Context).
 */
public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No ad arrives, so the banner is as empty as a real one before its first ad: no size of its
     * own, only one that its layout sets.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * No ad ever opens or closes, so the listener is never called.
     */
    public void setAdListener(AdListener adListener) {
    }

    /**
     * Logs the request; no ad arrives.
     */
    public void loadAd(AdRequest request) {
        Log.i("AdView", "ad request for unit " + adUnitId + ", size " + adSize);
    }

    /**
     * Nothing is loading or refreshing, so there is nothing to pause.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
