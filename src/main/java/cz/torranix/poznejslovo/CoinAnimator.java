/*
 * Shows a row of coin images one by one on a 200 ms timer and credits one coin per shown image
 * through MainActivity. A CoinTask posts each coin to the UI thread, where showCoin makes it
 * visible and onTick counts it. stop ends the timer and pays out the coins not yet shown.
 */
package cz.torranix.poznejslovo;

import android.view.View;
import android.widget.ImageView;

import cz.privetix.util.DebugLogger;

import java.util.List;
import java.util.Timer;

public class CoinAnimator {
    private static final DebugLogger log = new DebugLogger(CoinAnimator.class.getSimpleName(), false);
    private Timer timer = new Timer();
    final List<ImageView> coins;
    final MainActivity activity;

    private int shownCount = 0;

    public CoinAnimator(List<ImageView> coins, MainActivity activity) {
        this.coins = coins;
        this.activity = activity;
    }

    /**
     * Counts a coin only after it has been credited, so stop pays out just the remainder.
     */
    final synchronized void onTick() {
        activity.addCoinCredit();
        shownCount++;
    }

    public void start() {
        log.info("animating coins");
        if (coins.isEmpty()) {
            log.warning("no coins");
            return;
        }

        // The first coin comes after 200 ms and each next one 200 ms later, so 5 coins are all
        // posted by about 1 s.
        timer.schedule(new CoinTask(this), 200, 200);
    }

    public void showCoin(int index) {
        // An out-of-range index is only logged, so an extra tick does not throw.
        if (index < coins.size()) {
            coins.get(index).setVisibility(View.VISIBLE);
            if (AppPreferences.getInstance().isSoundOn()) {
                SoundPlayer.getInstance().play(SoundPlayer.coinDropSound);
            }
        } else {
            log.warning("trying to show coin " + (index + 1) + " out of " + coins.size());
        }
    }

    /**
     * A cancelled Timer cannot be rescheduled, so calling start() after stop() throws
     * IllegalStateException. The credits added are the coins not yet shown: 5 coins with 2 shown
     * gives 3.
     */
    void stop() {
        timer.cancel();
        timer.purge();
        activity.addCredits(coins.size() - shownCount);
    }
}
