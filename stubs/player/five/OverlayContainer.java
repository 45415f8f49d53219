// Stand-in for the Five ad SDK's bundled video player (not served): the frame over the player view
// that AbstractPlayerView resizes (ads.overlay.OverlayContainer is another class, not a View).
package player.five;

import android.content.Context;
import android.widget.FrameLayout;

public class OverlayContainer extends FrameLayout {
    public FrameLayout.LayoutParams layoutParams;

    public OverlayContainer(Context context) {
        super(context);
    }
}
