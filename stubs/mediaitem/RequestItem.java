// Stand-in for the Five ad SDK's bundled video player (not served): its shaded copy of a media item's
// local configuration (uri, mime type, DRM, stream keys, cache key, subtitles, image duration).
package mediaitem;

import android.net.Uri;
import java.util.List;

public class RequestItem {
    public final Uri uri;

    public RequestItem(Uri uri, String mimeType, Object drm, List streamKeys, String cacheKey, List subtitles, long imageDurationMs) {
        this.uri = uri;
    }
}
