/*
 * Pairs a ConstraintLayout root with a title TextView and a divider view, plus a type chosen by
 * the caller. getRoot ignores the type and returns the same root for every value.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TitleItemBinding implements ViewBinding {
  // Tells which layout this binding was created for.
  public final int type;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Any int is accepted as type; nothing here checks its range.
   */
  public TitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull View dividerView, int type) {
    this.type = type;
    this.rootView = rootView;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (type) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
