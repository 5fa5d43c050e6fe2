package cz.torranix.poznejslovo;

class CoinShowRunnable implements Runnable {
    final CoinTask task;

    CoinShowRunnable(CoinTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.showCoin(task.index);
        task.owner.onTick();
        // Incremented last, so showCoin and the tick both use the current coin's index.
        task.index++;
    }
}
