// Stand-in for the Google Mobile Ads signal source: the context the signal tasks run with.
package ads2;

import android.content.Context;

public final class SignalContext {
    public final Context context;

    public SignalContext(Context context) {
        this.context = context;
    }
}
