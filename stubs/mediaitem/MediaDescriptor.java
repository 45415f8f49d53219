// Stand-in for the Five ad SDK's bundled video player (not served): its shaded copy of a media item
// (Media3's MediaItem constructors are private, so this holds the same parts).
package mediaitem;

import androidx.media3.common.MediaMetadata;

public class MediaDescriptor {
    public final String mediaId;
    public final RequestItem request;
    public final MediaMetadata metadata;

    public MediaDescriptor(String mediaId, DataSourceHolder clipping, RequestItem request, DrmConfig live, MediaMetadata metadata, DefaultLoader requestMetadata) {
        this.mediaId = mediaId;
        this.request = request;
        this.metadata = metadata;
    }
}
