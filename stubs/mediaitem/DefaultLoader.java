// Stand-in for the Five ad SDK's bundled video player (not served): its shaded copy of a media item's request metadata.
package mediaitem;

public class DefaultLoader {
    public static final DefaultLoader DEFAULT = new DefaultLoader();
}
