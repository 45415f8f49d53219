// Stand-in for the Five ad SDK's bundled video player (not served): a downloaded asset: its
// file name (primary) and the directory holder (secondary).
package assetstore;

public class AssetHandle {
    public final Holder holder = new Holder();

    public static final class Holder {
        public Object primary;
        public Object secondary;
    }
}
