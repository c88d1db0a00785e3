// Stand-in for the Google Mobile Ads listener of events that come as a map of parameters.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface MapEventListener {
    void handle(Map map);
}
