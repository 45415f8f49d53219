// Stand-in for the Five ad SDK's bundled video player (not served): the player over a TextureView;
// plays nothing (position stays 0).
package playbacksource;

import android.content.Context;
import android.view.TextureView;
import mediaitem.MediaDescriptor;
import player.five.c_2;
import player.five.e_2;

public class PlaybackSource extends c_2 {
    public final MediaDescriptor media;

    public PlaybackSource(Context context, TextureView textureView, e_2 session, MediaDescriptor media, Object result) {
        this.media = media;
    }
}
