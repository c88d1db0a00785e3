package com.gardatra.charginginfo;

/**
 * Posts a new TickRunnable to the UI thread about once per second until the thread is interrupted.
 */
public final class TickThread extends Thread {

    /**
     * The activity, we will need to refer to
     * it to make a runnable which we can
     * add to the UI thread queue
     */
    public final charge activity;

    public TickThread(final charge activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // An interrupt between sleeps is seen here. One during sleep goes through the catch below
        // first.
        while (!isInterrupted()) {
            try {
                sleep(1000);

                // actually update ui thread, post every
                // update request to the UI queue!
                activity.runOnUiThread(new TickRunnable());
            } catch (final InterruptedException e) {
                e.printStackTrace();
                // sleep() clears the flag; restore it so the loop ends
                interrupt();
            }
        }
    }
}
