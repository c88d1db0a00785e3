// Stand-in for the AppLovin SDK network client: only its response callback (c) is used here.
package com.applovin.impl.sdk.network;

public class b {
    public interface c<T> {
        void a(int errorCode, String message, T body);

        void a(T body, int statusCode);
    }
}
