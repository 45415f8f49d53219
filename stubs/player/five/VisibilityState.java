// Stand-in for the Five ad SDK's bundled video player (not served): the player state snapshot (status,
// position, duration, attributes, flags); ads.overlay.VisibilityState is the overlay's pixel state.
package player.five;

public final class VisibilityState {
    public final int status;
    public final int positionMs;
    public final int durationMs;
    public final Object attributes;
    public final int flags;

    private VisibilityState(int status, int positionMs, int durationMs, Object attributes, int flags) {
        this.status = status;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.attributes = attributes;
        this.flags = flags;
    }

    public static VisibilityState of(int status, int positionMs, int durationMs, Object attributes, int flags) {
        return new VisibilityState(status, positionMs, durationMs, attributes, flags);
    }
}
