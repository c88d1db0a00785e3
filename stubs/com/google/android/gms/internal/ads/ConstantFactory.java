// Stand-in for the Google Mobile Ads (Dagger) instance factory: always gives the value it was made with.
package com.google.android.gms.internal.ads;

public final class ConstantFactory implements ValueFactory {
    private final Object value;

    private ConstantFactory(Object value) {
        this.value = value;
    }

    public static ConstantFactory of(Object value) {
        return new ConstantFactory(value);
    }

    @Override
    public Object create() {
        return value;
    }
}
