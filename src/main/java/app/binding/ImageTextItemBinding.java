/*
 * Bundles a ConstraintLayout root, two ImageViews and a title TextView, all supplied by the caller
 * together with a type number. The type is only stored: getRoot returns the same ConstraintLayout
 * for every value, so any int is accepted.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {
  // Tells which layout this binding was created for.
  public final int type;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView secondIconView;

  @NonNull
  public final TextView titleText;

  public ImageTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull ImageView secondIconView,
      @NonNull TextView titleText, int type) {
    this.type = type;
    this.rootView = rootView;
    this.iconView = iconView;
    this.secondIconView = secondIconView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Both branches return rootView, so no type value changes the result.
    switch (type) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
