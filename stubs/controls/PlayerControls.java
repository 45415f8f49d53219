// Stand-in for the ad SDK's player-controls type (R8-renamed, not served) that VideoPlayerView
// implements; VideoPlayerView's members all come from AbstractPlayerView, so it declares none.
package controls;

public interface PlayerControls {
}
