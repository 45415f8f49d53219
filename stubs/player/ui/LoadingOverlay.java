// Stand-in for the Five ad SDK's bundled video player (not served): the loading overlay frame and
// its shared spinner bitmap.
package player.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

public class LoadingOverlay extends FrameLayout {
    public static final Object iconLock = new Object();
    public static Bitmap cachedIcon;

    public LoadingOverlay(Context context) {
        super(context);
    }
}
