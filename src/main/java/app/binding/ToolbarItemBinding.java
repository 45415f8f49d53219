/*
 * Exposes a custom toolbar's views inside a ConstraintLayout: left and right action icons and
 * texts, a title, a divider and two spacer views. bind checks eleven child ids in a fixed order
 * and throws a NullPointerException naming the first absent one. Otherwise it returns a binding
 * whose rootView and rootLayout are the same object. The constructor itself does no checks.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenbevik.minimal.calendar.R;
import com.moloco.sdk.internal.publisher.m0_2;

import androidx.viewbinding.ViewBinding;

public final class ToolbarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * When the binding is built by bind, this holds the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView leftActionIcon;

  @NonNull
  public final ImageView rightActionIcon;

  @NonNull
  public final TextView leftActionText;

  @NonNull
  public final TextView rightActionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View leftSpace;

  @NonNull
  public final View rightSpace;

  public ToolbarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout toolbarLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView leftActionIcon,
      @NonNull ImageView rightActionIcon, @NonNull TextView leftActionText,
      @NonNull TextView rightActionText, @NonNull TextView titleText, @NonNull View dividerView,
      @NonNull View leftSpace, @NonNull View rightSpace) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.rootLayout = rootLayout;
    this.leftActionIcon = leftActionIcon;
    this.rightActionIcon = rightActionIcon;
    this.leftActionText = leftActionText;
    this.rightActionText = rightActionText;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // The two Barrier lookups come first and only check presence: neither barrier is passed to the
    // constructor, yet a layout without them makes bind throw.
    missingId: {
      id = R.id.barrier_left;
      Barrier barrierLeft = (Barrier) m0_2.v(R.id.barrier_left, rootView);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.barrier_right;
      Barrier barrierRight = (Barrier) m0_2.v(R.id.barrier_right, rootView);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.cl_root_item_toolbar;
      // cl_root_item_toolbar is a child lookup, separate from the root passed in; it fills
      // toolbarLayout.
      ConstraintLayout toolbarLayout = (ConstraintLayout) m0_2.v(R.id.cl_root_item_toolbar,
          rootView);
      if (toolbarLayout == null) {
        break missingId;
      }

      // This cast is not a lookup and has no null check. If the root is not a ConstraintLayout, it
      // throws ClassCastException here, after the barriers and cl_root_item_toolbar were found but
      // before any action view is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_left_action;
      ImageView leftActionIcon = (ImageView) m0_2.v(R.id.iv_left_action, rootView);
      if (leftActionIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_action;
      ImageView rightActionIcon = (ImageView) m0_2.v(R.id.iv_right_action, rootView);
      if (rightActionIcon == null) {
        break missingId;
      }

      id = R.id.tv_left_action;
      TextView leftActionText = (TextView) m0_2.v(R.id.tv_left_action, rootView);
      if (leftActionText == null) {
        break missingId;
      }

      id = R.id.tv_right_action;
      TextView rightActionText = (TextView) m0_2.v(R.id.tv_right_action, rootView);
      if (rightActionText == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      TextView titleText = (TextView) m0_2.v(R.id.tv_title_toolbar, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_divider_toolbar;
      View dividerView = m0_2.v(R.id.v_divider_toolbar, rootView);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.v_left_space;
      View leftSpace = m0_2.v(R.id.v_left_space, rootView);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.v_right_space;
      View rightSpace = m0_2.v(R.id.v_right_space, rootView);
      if (rightSpace == null) {
        break missingId;
      }

      // rootLayout fills both the first and third parameters, so rootView and rootLayout are one
      // object. For example, if every lookup succeeds on a ConstraintLayout R, the binding's
      // rootView, rootLayout and getRoot() all return R.
      return new ToolbarItemBinding(rootLayout, toolbarLayout, rootLayout, leftActionIcon,
          rightActionIcon, leftActionText, rightActionText, titleText, dividerView, leftSpace,
          rightSpace);
    }
    // id still holds its last assigned value, so if the barriers and the toolbar are found but
    // iv_left_action is missing, the message names iv_left_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
