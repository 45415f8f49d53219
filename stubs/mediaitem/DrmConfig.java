// Stand-in for the Five ad SDK's bundled video player (not served): its shaded copy of a media item's live configuration.
package mediaitem;

public class DrmConfig {
    public DrmConfig(TrackConfig builder) {
    }
}
