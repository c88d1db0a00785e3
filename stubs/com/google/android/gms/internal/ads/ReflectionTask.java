// Stand-in for the Google Mobile Ads signal task that calls a method found by reflection and writes what it
// returns into a signals message.
package com.google.android.gms.internal.ads;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectionTask {
    public final SignalContext source;
    public final Method method;
    public final MessageBuilder builder;

    // The two ints are taken as the callers pass them; nothing here reads them.
    public ReflectionTask(SignalContext source, String className, String methodName, MethodCache methodCache, int i, int j) {
        this.source = source;
        this.method = methodCache.get(className, methodName);
        this.builder = new MessageBuilder(new SignalsProto());
    }

    public abstract void execute() throws IllegalAccessException, InvocationTargetException;
}
