/*
 * Builds a request payload from optional identifier tokens plus subclass fields, and posts a given
 * payload to an endpoint chosen by the subclass. i() adds each token only when its setting is on,
 * then calls the abstract a(JSONObject) so the subclass can add its own fields. a(JSONObject,
 * callback) builds a POST request from a() and the timeout from h(). It wraps the request in a u
 * task that passes both outcomes to the caller's callback, then queues the task through b.U().
 */
package com.applovin.impl.sdk.f;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

public abstract class y extends a
{
    public y(final String requestTaskName, final com.applovin.impl.sdk.n sdk) {
        super(requestTaskName, sdk);
    }
    
    // Endpoint the payload is posted to
    public abstract String a();
    
    public void a(final int errorCode) {
        com.applovin.impl.sdk.utils.i.a(errorCode, b);
    }
    
    // Adds the task specific fields to the payload
    public abstract void a(final JSONObject payload);
    
    public void a(final JSONObject parentPayload, final com.applovin.impl.sdk.network.b.c<JSONObject> responseCallback) {
        // a() is read twice, once for each URL helper in utils.i. The payload given here is sent
        // as the body unchanged, so callers usually pass the result of i().
        final com.applovin.impl.sdk.network.c postTaskRequest = ((com.applovin.impl.sdk.network.c.a) com.applovin.impl.sdk.network.c.a(b)
                .a(com.applovin.impl.sdk.utils.i.a(a(), b)).c(com.applovin.impl.sdk.utils.i.b(a(), b))
                .a(com.applovin.impl.sdk.utils.i.e(b)).b("POST").a(parentPayload)
                .d(b.a(com.applovin.impl.sdk.d.b.eK).booleanValue())).a((Object) new JSONObject()).a(h()).a();
        // Both overrides only relay: the failure form passes the code, message and body, and the
        // success form passes the body and code, to the caller's callback.
        final u<JSONObject> responseTask = new u<JSONObject>(postTaskRequest, b) {
            @Override
            public void a(final int n, final String s, final JSONObject jsonObject) {
                responseCallback.a(n, s, jsonObject);
            }
            
            @Override
            public void a(final JSONObject jsonObject, final int n) {
                responseCallback.a(jsonObject, n);
            }
        };
        responseTask.a(com.applovin.impl.sdk.d.b.bb);
        responseTask.b(com.applovin.impl.sdk.d.b.bc);
        // The task is queued only after both setting keys are applied, so it runs with them.
        b.U().a(responseTask);
    }
    
    // Request timeout
    public abstract int h();
    
    /**
     * cuid needs both its flag and a valid user id, so an invalid id leaves the key out; the two
     * random tokens depend only on their flags. Subclass fields are added last, after these.
     */
    public JSONObject i() {
        final JSONObject jsonObject = new JSONObject();
        final String userId = b.m();
        if (b.a(com.applovin.impl.sdk.d.b.dy).booleanValue() && StringUtils.isValidString(userId)) {
            JsonUtils.putString(jsonObject, "cuid", userId);
        }
        if (b.a(com.applovin.impl.sdk.d.b.dA).booleanValue()) {
            JsonUtils.putString(jsonObject, "compass_random_token", b.n());
        }
        if (b.a(com.applovin.impl.sdk.d.b.dC).booleanValue()) {
            JsonUtils.putString(jsonObject, "applovin_random_token", b.o());
        }
        a(jsonObject);
        return jsonObject;
    }
}
