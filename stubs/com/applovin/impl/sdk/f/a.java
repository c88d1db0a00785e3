// Stand-in for the AppLovin SDK task: a named piece of work that runs with the SDK (field b).
package com.applovin.impl.sdk.f;

import com.applovin.impl.sdk.n;

public abstract class a implements Runnable {
    protected final String name;
    protected final n b;

    public a(String name, n sdk) {
        this.name = name;
        this.b = sdk;
    }
}
