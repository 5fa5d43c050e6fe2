package cz.torranix.poznejslovo;

import java.util.TimerTask;

class CoinTask extends TimerTask {
    final CoinAnimator owner;

    int index = 0;

    CoinTask(CoinAnimator owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs on the Timer thread, which also advances the index, and cancel() ends only this
        // task, not the Timer.
        synchronized (owner.activity) {
            if (index < owner.coins.size()) {
                owner.activity.runOnUiThread(new CoinShowRunnable(this, index++));
            } else {
                cancel();
            }
        }
    }
}
