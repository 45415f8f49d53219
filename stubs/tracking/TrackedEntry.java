// Stand-in for the Five ad SDK's bundled video player (not served): a tracking event's progress.
package tracking;

import trackingevents.TrackingEvent;

public class TrackedEntry {
    public TrackingListener listener;
    public TrackingEvent event;
    public boolean fired;
    public boolean started;
    public long lastPositionMs;
    public long accumulatedMs;
}
