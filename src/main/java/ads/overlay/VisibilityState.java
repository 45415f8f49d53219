/*
 * Immutable snapshot of pixel visibility plus focus, on-screen and audible flags, which the
 * overlay's visibility rules test. create derives the visible count and ratio from focus and the
 * pixel counts. equals and hashCode use only visiblePixels, totalPixels and the three flags.
 */
package ads.overlay;

import com.google.android.gms.internal.measurement.u0_2;

public final class VisibilityState {
  public final int visiblePixels;
  public final int hiddenPixels;
  public final int totalPixels;
  /** Ratio of visible pixels over the total pixels. */
  public final float visibleRatio;
  public final boolean hasFocus;
  public final boolean isOnScreen;
  public final boolean isAudible;

  public VisibilityState(int visiblePixels, int totalPixels, int hiddenPixels, float visibleRatio, boolean hasFocus, boolean onScreen, boolean isAudible) {
    this.visiblePixels = visiblePixels;
    this.totalPixels = totalPixels;
    this.hiddenPixels = hiddenPixels;
    this.visibleRatio = visibleRatio;
    this.hasFocus = hasFocus;
    this.isOnScreen = onScreen;
    this.isAudible = isAudible;
  }

  /**
   * With focus, all required pixels count as visible and the ratio is 1. Otherwise visible pixels
   * are capped at totalPixels and divided by requiredVisiblePixels, or are zero when nothing is
   * required. The result stores requiredVisiblePixels as its totalPixels. For example, no focus
   * with totalPixels 300 and required 500 gives 300 visible, ratio 0.6 and 200 hidden.
   */
  public static VisibilityState create(
      boolean hasFocus, int totalPixels, int requiredVisiblePixels, boolean onScreen, boolean isAudible) {
    final float visibleRatio;
    final int visiblePixels;
    if (hasFocus) {
      // everything is visible
      visiblePixels = requiredVisiblePixels;
      visibleRatio = 1;
    } else if (requiredVisiblePixels > 0) {
      visiblePixels = Math.min(totalPixels, requiredVisiblePixels);
      visibleRatio = (float) visiblePixels / (float) requiredVisiblePixels;
    } else {
      visiblePixels = 0;
      visibleRatio = 0;
    }
    int hiddenPixels = requiredVisiblePixels - visiblePixels;
    return new VisibilityState(
        visiblePixels, requiredVisiblePixels, hiddenPixels, visibleRatio, hasFocus, onScreen, isAudible);
  }

  @Override
  public final boolean equals(Object obj) {
    // hiddenPixels and visibleRatio are not compared here, matching the fields hashCode uses.
    if (!(obj instanceof VisibilityState other)) {
      return false;
    }

    if (visiblePixels == other.visiblePixels && totalPixels == other.totalPixels) {
      return hasFocus == other.hasFocus
          && isOnScreen == other.isOnScreen
          && isAudible == other.isAudible;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    int hashCode = visiblePixels;
    hashCode = hashCode * 13 + totalPixels;
    hashCode = hashCode * 13;
    hashCode = u0_2.e(hashCode, 13, hasFocus);
    hashCode = u0_2.e(hashCode, 13, isOnScreen);
    return Boolean.hashCode(isAudible) + hashCode;
  }
}
