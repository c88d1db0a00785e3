// Stand-in for the Google Mobile Ads executor factory.
package ads2;

public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    public static BackgroundExecutor newExecutor() {
        return new BackgroundExecutor();
    }
}
