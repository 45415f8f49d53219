// Stand-in for the Five ad SDK's bundled video player (not served): the holder of the player's current
// visibility state (app.cache.sync.CacheSyncHolder is another class).
package player.five;

public class CacheSyncHolder {
    public Object current = VisibilityState.of(0, 0, 0, null, 0);

    public void update(VisibilityState state) {
        this.current = state;
    }
}
