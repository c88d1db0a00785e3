// Stand-in for the Google Mobile Ads listener of events that come as a map of parameters.
package ads2;

import java.util.Map;

public interface MapEventListener {
    void handle(Map map);
}
