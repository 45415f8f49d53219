// Stand-in for the Five ad SDK's bundled video player (not served): a registered listener and
// its attach state, as AbstractPlayerView toggles it.
package lifecycle;

public class ListenerEntry {
    public boolean active;
    public boolean resumeOnAttach;
    public Listener listener;

    public interface Listener {
        void resume();

        void pause();
    }
}
