// Stand-in for the AppLovin SDK settings keys: a key with its default value. Only the keys y names, plus
// API_HOST, the host (scheme://host[:port]) that requests go to; it points at this machine.
package com.applovin.impl.sdk.d;

public final class b<T> {
    public static final b<String> API_HOST = new b<>("http://127.0.0.1");

    public static final b<Boolean> eK = new b<>(Boolean.FALSE);
    public static final b<Boolean> dy = new b<>(Boolean.FALSE);
    public static final b<Boolean> dA = new b<>(Boolean.FALSE);
    public static final b<Boolean> dC = new b<>(Boolean.FALSE);
    public static final b<Boolean> bb = new b<>(Boolean.FALSE);
    public static final b<Boolean> bc = new b<>(Boolean.FALSE);

    public final T defaultValue;

    private b(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
