// Stand-in for the Five ad SDK's bundled video player (not served): the media item's clipping options.
package playerops;

public class SourceOptions {
}
