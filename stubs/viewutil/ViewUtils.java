// Stand-in for the Five ad SDK's bundled video player (not served): its view layer helper.
package viewutil;

import android.view.View;

public final class ViewUtils {
    public static void applyLayer(View view, int layerType) {
        view.setLayerType(layerType, null);
    }
}
