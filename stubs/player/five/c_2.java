// Stand-in for the Five ad SDK's bundled video player (not served): the player wrapper whose n() is the
// playback position in ms; nothing plays, so it is 0.
package player.five;

public class c_2 {
    public int n() {
        return 0;
    }
}
