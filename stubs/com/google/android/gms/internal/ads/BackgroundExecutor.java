// Stand-in for the Google Mobile Ads background executor: runs each task on its own background thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class BackgroundExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }
}
