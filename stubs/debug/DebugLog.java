// Stand-in for the Five ad SDK's bundled video player (not served): its error formatter, as
// AbstractPlayerView reports a Throwable.
package debug;

public final class DebugLog {
    public static String format(Throwable t) {
        return String.valueOf(t);
    }
}
