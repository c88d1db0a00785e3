/*
 * Factory whose type code picks what get returns. Codes 1 and 3 give AdSurface constants, while 0,
 * 2, 4, 5, 6 and 7 build a new object on every call. Any other code, negatives included, yields a
 * new background executor.
 */
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObjectFactory implements Factory {
    public final int type;

    public ObjectFactory(int ty) {
        type = ty;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return new ArrayDeque();
            case 1:
                return AdSurface.BANNER;
            case 2:
                return new RequestTracker();
            case 3:
                return AdSurface.AD_LOADER;
            case 4:
                return new SignalStore();
            case 5:
                return new RangeSpec(17, 18, 1006);
            case 6:
                return new ConsentState();
            case 7:
                return new EventRecorder();
            default:
                BackgroundExecutor executor = ExecutorFactory.newExecutor();
                // Throws NullPointerException if the executor factory returns null.
                Preconditions.checkNotNull(executor);
                return executor;
        }
    }
}
