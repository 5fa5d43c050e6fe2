/*
 * Run by DelayedFinishRunnable after its delay: dismisses the activity's expansion dialog if one
 * exists, then finishes the activity.
 */
package cz.torranix.poznejslovo;

class FinishRunnable implements Runnable {

    final DelayedFinishRunnable owner;

    FinishRunnable(DelayedFinishRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.expansionDialog != null) {
            owner.activity.expansionDialog.dismiss();
        }

        owner.activity.finish();
    }
}
