// Stand-in for the Five ad SDK's bundled video player (not served): the caption/visibility
// update that setCaption receives.
package caption;

public class SizeSpec {
    public int flags;
    public CharSequence text;

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    public CharSequence getText() {
        return text;
    }
}
