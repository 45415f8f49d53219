// Stand-in for the Five ad SDK's bundled video player (not served): the ad's creative spec.
package admodel;

import player.five.BackoffStrategy;

public class AdSpec {
    public ImageAsset assetKey;
    public ImageAsset thumbnailKey;
    public Object resultWrapper;
    public BackoffStrategy backoff;
    public int autoMute;
}
