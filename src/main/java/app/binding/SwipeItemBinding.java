/*
 * Holds the views of a list row in two forms. Type 0 has a LinearLayout root and a FrameLayout
 * back layer; type 1 uses SwipeRevealLayout for both the root and backLayout. Each constructor
 * fixes its own type, and getRoot casts the root back to the class that constructor accepted, so
 * the cast cannot fail.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import androidx.viewbinding.ViewBinding;

public final class SwipeItemBinding implements ViewBinding {
  // Selects the root view type returned by getRoot().
  public final int type;

  @NonNull
  public final ViewGroup swipeRootLayout;

  @NonNull
  public final ViewGroup backLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View actionImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View subtitleText;

  /**
   * In type 0, actionImage is a LinearLayout and subtitleText may be any View.
   */
  public SwipeItemBinding(@NonNull LinearLayout swipeRootLayout,
      @NonNull FrameLayout backLayout, @NonNull ImageView iconImage,
      @NonNull LinearLayout actionImage, @NonNull TextView titleText, @NonNull View dividerView,
      @NonNull View subtitleText) {
    this.type = 0;
    this.swipeRootLayout = swipeRootLayout;
    this.backLayout = backLayout;
    this.iconImage = iconImage;
    this.actionImage = actionImage;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (type) {
      case 0:
        return (LinearLayout) swipeRootLayout;
      default:
        return (SwipeRevealLayout) swipeRootLayout;
    }
  }

  /**
   * Parameter order differs from the type 0 constructor: actionImage comes before backLayout and
   * subtitleText before dividerView, so positional arguments must follow this list.
   */
  public SwipeItemBinding(@NonNull SwipeRevealLayout swipeRootLayout,
      @NonNull ImageView iconImage, @NonNull ImageView actionImage,
      @NonNull SwipeRevealLayout backLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View dividerView) {
    this.type = 1;
    this.swipeRootLayout = swipeRootLayout;
    this.iconImage = iconImage;
    this.actionImage = actionImage;
    this.backLayout = backLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }
}
