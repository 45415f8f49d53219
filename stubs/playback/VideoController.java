// Stand-in for the Five ad SDK's bundled video player (not served): the playback session whose
// tracked events and visibility holder VideoPlayerView updates.
package playback;

import java.util.ArrayList;
import player.five.CacheSyncHolder;

public class VideoController {
    public final Tracked trackedViews = new Tracked();
    public final CacheSyncHolder cacheSync = new CacheSyncHolder();

    public static final class Tracked {
        public final ArrayList entries = new ArrayList();
    }
}
