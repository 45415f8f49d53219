/*
 * Holds a settings screen's views under a LinearLayout root: a bottom LinearLayout, a RadioGroup,
 * a SeekBar, a FrameLayout content area, a ToolbarCustom and a title TextView. It has no lookup of
 * its own: the caller passes every view to the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;

import androidx.viewbinding.ViewBinding;

public final class ToolbarSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ToolbarCustom toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Stores each argument as given; the NonNull annotations are lint hints and are not checked at
   * runtime here.
   */
  public ToolbarSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RadioGroup radioGroup,
      @NonNull SeekBar seekBar, @NonNull FrameLayout contentFrame,
      @NonNull ToolbarCustom toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.radioGroup = radioGroup;
    this.seekBar = seekBar;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
