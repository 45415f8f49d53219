// Stand-in for the Five ad SDK's bundled video player (not served): the asset image view.
package assetstore;

import android.content.Context;
import android.widget.ImageView;

public class AdImageView extends ImageView {
    public AdImageView(Context context) {
        super(context);
    }
}
