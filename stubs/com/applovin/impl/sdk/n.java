// Stand-in for the AppLovin SDK core: its settings by key, the user id, the two random tokens and the task runner.
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.d.b;
import com.applovin.impl.sdk.f.TaskRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class n {
    private final Map<b<?>, Object> settings = new HashMap<>();
    private final String userId;
    private final String compassRandomToken = UUID.randomUUID().toString();
    private final String applovinRandomToken = UUID.randomUUID().toString();
    private final TaskRunner taskRunner = new TaskRunner();

    public n(String userId) {
        this.userId = userId;
    }

    // The setting's value, or its default when none was set.
    @SuppressWarnings("unchecked")
    public synchronized <T> T a(b<T> key) {
        return settings.containsKey(key) ? (T) settings.get(key) : key.defaultValue;
    }

    public synchronized <T> void a(b<T> key, T value) {
        settings.put(key, value);
    }

    public String m() {
        return userId;
    }

    public String n() {
        return compassRandomToken;
    }

    public String o() {
        return applovinRandomToken;
    }

    public TaskRunner U() {
        return taskRunner;
    }
}
