// Stand-in for the AppLovin SDK task: a named piece of work that runs with the SDK (field b).
package com.applovin.impl.sdk.f;

import com.applovin.impl.sdk.n_2;

public abstract class a_2 implements Runnable {
    protected final String name;
    protected final n_2 b;

    public a_2(String name, n_2 sdk) {
        this.name = name;
        this.b = sdk;
    }
}
