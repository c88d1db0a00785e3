/*
 * Asks a flag for a boolean, passes it with the source context to a cached static method, and
 * stores the two values parsed from its string result in the shared signals builder.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzba;

import java.lang.reflect.InvocationTargetException;

public final class AdIdInfoTask extends ReflectionTask {

    public AdIdInfoTask(SignalContext signalContext, MethodCache methodCache, int i) {
        super(signalContext, "", "", methodCache, i, 3);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        boolean enabled = (Boolean) zzba.zzc().getValue(Flags.adIdTaskFlag);
        // The receiver is null, so the cached method must be static.
        String str = (String) method.invoke(null, source.context, enabled);
        ParsedIds parsed = new ParsedIds(str);
        // Both setters run under the builder's lock so other tasks sharing it see the two values
        // written together.
        synchronized (builder) {
            builder.copyOnWrite();
            SignalsProto.setFirst((SignalsProto) builder.instance, parsed.first);
            builder.copyOnWrite();
            SignalsProto.setSecond((SignalsProto) builder.instance, parsed.second);
        }
    }
}
