// Stand-in for the Google Mobile Ads method cache: reflected methods kept by class and method name.
package com.google.android.gms.internal.ads;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class MethodCache {
    private final Map<String, Method> methods = new HashMap<>();

    public void put(String className, String methodName, Method method) {
        methods.put(className + "#" + methodName, method);
    }

    public Method get(String className, String methodName) {
        return methods.get(className + "#" + methodName);
    }
}
