/*
 * Holds a LinearLayout root, five ItemSetting rows and a ToolbarCustom for a settings-style
 * screen. bind passes the root and six ids to BindViews.find and builds the binding from the
 * returned array; getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.fenbevik.my.calendar.views.widgets.ItemSetting;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;

import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemSetting firstItem;

  @NonNull
  public final ItemSetting secondItem;

  @NonNull
  public final ItemSetting thirdItem;

  @NonNull
  public final ItemSetting fourthItem;

  @NonNull
  public final ItemSetting fifthItem;

  @NonNull
  public final ToolbarCustom toolbar;

  public SettingsBinding(@NonNull LinearLayout rootView, @NonNull ItemSetting firstItem,
      @NonNull ItemSetting secondItem, @NonNull ItemSetting thirdItem,
      @NonNull ItemSetting fourthItem, @NonNull ItemSetting fifthItem,
      @NonNull ToolbarCustom toolbar) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds fragment_app_information (AppInforFragment's five rows and toolbar). */
  @NonNull
  public static SettingsBinding bind(@NonNull View view) {
    // The ids are listed in the order the array is read below: indexes 0 to 4 become firstItem
    // through fifthItem, and index 5 the toolbar. Reordering one list without the other puts views
    // in the wrong fields or throws ClassCastException.
    View[] v = BindViews.find(view, com.fenbevik.minimal.calendar.R.id.is_app_privacy, com.fenbevik.minimal.calendar.R.id.is_app_license,
        com.fenbevik.minimal.calendar.R.id.is_app_version, com.fenbevik.minimal.calendar.R.id.is_app_analytics,
        com.fenbevik.minimal.calendar.R.id.is_app_settings, com.fenbevik.minimal.calendar.R.id.tb_app_information);
    // The root cast requires bind to receive the layout's LinearLayout root itself, not one of its
    // children.
    return new SettingsBinding((LinearLayout) view, (ItemSetting) v[0], (ItemSetting) v[1], (ItemSetting) v[2],
        (ItemSetting) v[3], (ItemSetting) v[4], (ToolbarCustom) v[5]);
  }
}
