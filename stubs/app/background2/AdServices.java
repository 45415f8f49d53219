// Stand-in for the Five ad SDK's bundled video player (not served): the ad's services and spec
// handed to the player views; nothing builds one, as no Five ad is served.
package app.background2;

import admodel.AdSpec;
import assetstore.WebAssets;
import player.five.MultiHolder;

public class AdServices {
    public WebAssets webAssets;
    public AdSpec spec;
    public MultiHolder analytics;
    public Mode mode;

    public enum Mode { NONE, STREAM, FILE }
}
