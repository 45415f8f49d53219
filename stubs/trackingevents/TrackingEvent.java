// Stand-in for the Five ad SDK's bundled video player (not served): a progress tracking event.
package trackingevents;

public class TrackingEvent {
    public long thresholdMs;
    public int category;
    public int measureType;
}
