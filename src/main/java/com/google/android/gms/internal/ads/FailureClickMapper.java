/*
 * Fallback function that maps any failure to one fixed string, ignoring the Throwable; callers
 * share the single instance.
 */
package com.google.android.gms.internal.ads;

import com.google.common.base.Function;

public final class FailureClickMapper implements Function<Throwable, Object> {
    public static final FailureClickMapper instance = new FailureClickMapper();

    @Override
    public final Object apply(Throwable th) {
        return "failure_click_attok";
    }
}
