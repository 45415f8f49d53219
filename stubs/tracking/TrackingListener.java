// Stand-in for the Five ad SDK's bundled video player (not served): the playback-progress tracking callback.
package tracking;

import trackingevents.TrackingEvent;

public interface TrackingListener {
    void onReached(long positionMs, TrackingEvent event);
}
