/*
 * Holds a row in two forms, each with a ConstraintLayout root, a tick layout, an icon view, a text
 * and a bottom view. bind finds four children and builds type 0, with an ImageView icon and a
 * plain divider. The type 1 constructor instead takes a TextView in iconView and a WheelPicker in
 * dividerView. getRoot returns the root for both types.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.fenbevik.minimal.calendar.R;
import com.moloco.sdk.internal.publisher.m0_2;

import androidx.viewbinding.ViewBinding;

public final class WheelPickerItemBinding implements ViewBinding {
  // Tells which layout this binding was created for.
  public final int type;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tickLayout;

  @NonNull
  public final View iconView;

  @NonNull
  public final TextView chooseText;

  @NonNull
  public final View dividerView;

  public WheelPickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tickLayout, @NonNull ImageView iconView,
      @NonNull TextView chooseText, @NonNull View dividerView) {
    this.type = 0;
    this.rootView = rootView;
    this.tickLayout = tickLayout;
    this.iconView = iconView;
    this.chooseText = chooseText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static WheelPickerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Lookups run in the order cl_choose_tick, iv_choose, tv_choose, v_divider_bottom, and the
    // first one that yields null sets the id in the exception. For example, if only tv_choose is
    // absent, the message names tv_choose.
    missingId: {
      id = R.id.cl_choose_tick;
      ConstraintLayout tickLayout = (ConstraintLayout) m0_2.v(R.id.cl_choose_tick, rootView);
      if (tickLayout == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView iconView = (ImageView) m0_2.v(R.id.iv_choose, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView chooseText = (TextView) m0_2.v(R.id.tv_choose, rootView);
      if (chooseText == null) {
        break missingId;
      }

      id = R.id.v_divider_bottom;
      View dividerView = m0_2.v(R.id.v_divider_bottom, rootView);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all four lookups succeed.
      return new WheelPickerItemBinding((ConstraintLayout) rootView, tickLayout, iconView,
          chooseText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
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

  /**
   * Swaps the order of chooseText and iconView compared with the type 0 constructor. Code that
   * reads dividerView for type 1 must cast it to WheelPicker to use picker methods.
   */
  public WheelPickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tickLayout, @NonNull TextView chooseText,
      @NonNull TextView iconView, @NonNull WheelPicker dividerView) {
    this.type = 1;
    this.rootView = rootView;
    this.tickLayout = tickLayout;
    this.chooseText = chooseText;
    this.iconView = iconView;
    this.dividerView = dividerView;
  }
}
