// Stand-in for the Five ad SDK's bundled video player (not served): the caption layout kind
// (type 2 shows top and bottom labels).
package player.five;

public class BackoffStrategy {
    public int type;
}
