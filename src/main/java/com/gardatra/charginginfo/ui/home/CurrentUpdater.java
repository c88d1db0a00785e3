/*
 * Sleeps three seconds per pass, then posts to the given Handler a task that writes the fragment's
 * chargingCurrent into its currentMah text with an mA suffix, so the view is written only on the
 * handler's thread; it loops until interrupted.
 */
package com.gardatra.charginginfo.ui.home;

import android.os.Build;
import android.os.Handler;

import androidx.annotation.RequiresApi;

public final class CurrentUpdater extends Thread {

    public final HomeFragment fragment;
    public final Handler handler;

    public CurrentUpdater(final HomeFragment fragment, final Handler handler) {
        this.fragment= fragment;
        this.handler = handler;
    }

    @Override
    public void run() {

        while (!isInterrupted()) {
            try {
                Thread.sleep(3000);
                handler.post(new Runnable() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.P)
                    public void run() {

                        // The field is read when the task runs, not when it is posted, so it shows
                        // the latest value the fragment set.
                        fragment.currentMah.setText(fragment.chargingCurrent + "mA");
                    }
                });
            } catch (InterruptedException e) {
                // sleep() clears the flag; restore it so the loop ends
                interrupt();
            }
        }
    }
}
