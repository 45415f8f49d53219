// Stand-in for the Five ad SDK's bundled video player (not served): the downloaded asset table.
package assetstore;

import admodel.ImageAsset;
import java.util.HashMap;

public class WebAssets {
    public final HashMap<ImageAsset, AssetHandle> assets = new HashMap<>();
}
