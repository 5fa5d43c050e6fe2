/*
 * When run, posts a FinishRunnable through a new Handler on the current thread's looper. After
 * delayMillis that dismisses the activity's expansion dialog and finishes the activity.
 */
package cz.torranix.poznejslovo;

import android.os.Handler;

class DelayedFinishRunnable implements Runnable {

    final InitialActivity activity;

    private final int delayMillis;

    DelayedFinishRunnable(InitialActivity activity, int delayMillis) {
        this.activity = activity;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        Handler handler = new Handler();
        handler.postDelayed(new FinishRunnable(this), delayMillis);
    }
}
