// Stand-in for the AppLovin SDK settings keys: a key with its default value. Only the keys y_2 names, plus
// API_HOST, the host (scheme://host[:port]) that requests go to; it points at this machine.
package com.applovin.impl.sdk.d;

public final class b_2<T> {
    public static final b_2<String> API_HOST = new b_2<>("http://127.0.0.1");

    public static final b_2<Boolean> eK = new b_2<>(Boolean.FALSE);
    public static final b_2<Boolean> dy = new b_2<>(Boolean.FALSE);
    public static final b_2<Boolean> dA = new b_2<>(Boolean.FALSE);
    public static final b_2<Boolean> dC = new b_2<>(Boolean.FALSE);
    public static final b_2<Boolean> bb = new b_2<>(Boolean.FALSE);
    public static final b_2<Boolean> bc = new b_2<>(Boolean.FALSE);

    public final T defaultValue;

    private b_2(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
