// Stand-in for the Five ad SDK's bundled video player (not served): a creative asset key.
package admodel;

public class ImageAsset {
    public String url;
}
