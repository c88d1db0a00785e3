// Stand-in for the AppLovin SDK task manager that n.U() gives: a(task) runs the task at once, on the
// calling thread.
package com.applovin.impl.sdk.f;

public final class TaskRunner {
    public void a(a task) {
        task.run();
    }
}
