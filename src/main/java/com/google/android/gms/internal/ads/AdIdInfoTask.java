package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzba;

import java.lang.reflect.InvocationTargetException;

public final class AdIdInfoTask extends ReflectionTask {

    public AdIdInfoTask(SignalContext signalContext, MethodCache methodCache, int i) {
        super(signalContext, "", "", methodCache, i, 3);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        Flag flag = Flags.adIdTaskFlag;
        boolean enabled = ((Boolean) zzba.zzc().getValue(flag)).booleanValue();
        String str = (String) method.invoke(null, new Object[]{source.context, Boolean.valueOf(enabled)});
        ParsedIds parsed = new ParsedIds(str);
        synchronized (builder) {
            MessageBuilder current = builder;
            long j = parsed.first;
            current.copyOnWrite();
            SignalsProto.setFirst((SignalsProto) current.instance, j);
            long j2 = parsed.second;
            MessageBuilder current2 = builder;
            current2.copyOnWrite();
            SignalsProto.setSecond((SignalsProto) current2.instance, j2);
        }
    }
}
