/*
 * Task that TickThread posts to the UI thread once a second; its run body is empty.
 */
package com.gardatra.charginginfo;

import android.os.Build;

import androidx.annotation.RequiresApi;

public final class TickRunnable implements Runnable {
    public TickRunnable() {
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void run() {
    }
}
