// Stand-in for the Five ad SDK's bundled video player (not served): the ad's event bus that
// AbstractPlayerView walks on attach/detach and reports errors to; does no work.
package adconfig;

import java.util.ArrayList;
import lifecycle.ListenerEntry;

public class AdConfig {
    public final ArrayList<ListenerEntry> listeners = new ArrayList<>();

    public void report(String message) {
    }
}
