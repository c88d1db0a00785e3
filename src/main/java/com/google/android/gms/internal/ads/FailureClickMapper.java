package com.google.android.gms.internal.ads;

public final class FailureClickMapper implements ValueMapper {
    public static final FailureClickMapper instance = new FailureClickMapper();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        return "failure_click_attok";
    }
}
