// Stand-in for the Google Mobile Ads executor factory.
package com.google.android.gms.internal.ads;

public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    public static BackgroundExecutor newExecutor() {
        return new BackgroundExecutor();
    }
}
