package cz.torranix.poznejslovo;

class CoinShowRunnable implements Runnable {
    final CoinTask task;
    private final int index;

    /**
     * The index is taken when the tick posts the coin, so a late UI thread still shows each coin
     * once.
     */
    CoinShowRunnable(CoinTask task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public void run() {
        task.owner.showCoin(index);
        task.owner.onTick();
    }
}
