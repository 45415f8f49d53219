// Stand-in for the Five ad SDK's bundled video player (not served): the image loader of the ad's assets
// (app.analytics2.MultiHolder is the app's holiday lookup); loads nothing.
package player.five;

import admodel.ImageAsset;
import android.content.Context;
import assetstore.AdImageView;

public class MultiHolder {
    public AdImageView loadImage(Context context, ImageAsset asset) {
        return new AdImageView(context);
    }
}
