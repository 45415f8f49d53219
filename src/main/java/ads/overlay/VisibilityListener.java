/*
 * Single-method callback that is handed a VisibilityState snapshot.
 */
package ads.overlay;

public interface VisibilityListener {
  void onVisibilityChanged(VisibilityState visibilityState);
}
