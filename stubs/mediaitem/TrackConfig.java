// Stand-in for the Five ad SDK's bundled video player (not served): its shaded copy of a live configuration builder.
package mediaitem;

public class TrackConfig {
}
