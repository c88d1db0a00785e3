// Stand-in for the Google Mobile Ads adapter source interface.
package ads2;

public interface AdapterSource {
    AdResponseInfo getAdapter();

    int getCode();

    boolean isReady();
}
