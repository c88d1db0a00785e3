// Stand-in for the AppLovin SDK network client: only its response callback (c_2) is used here.
package com.applovin.impl.sdk.network;

public class b_2 {
    public interface c_2<T> {
        void a(int errorCode, String message, T body);

        void a(T body, int statusCode);
    }
}
