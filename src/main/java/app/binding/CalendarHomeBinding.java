/*
 * Holds direct references to the views of a screen whose root is a ConstraintLayout: a close icon,
 * a RecyclerView list, a TitleWeekView, a divider and a nested CloudBackupDialogBinding for its
 * header. A caller builds it by passing already-found views to the constructor, and getRoot
 * returns the root so it can be placed in a window or parent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevik.my.calendar.views.widgets.TitleWeekView;

import androidx.viewbinding.ViewBinding;

public final class CalendarHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Nested binding; its own getRoot picks the header root's class from its type field.
   */
  @NonNull
  public final CloudBackupDialogBinding headerBinding;

  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final TitleWeekView titleWeekView;

  @NonNull
  public final View divider;

  public CalendarHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull CloudBackupDialogBinding headerBinding, @NonNull RecyclerView eventList,
      @NonNull TitleWeekView titleWeekView, @NonNull View divider) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.headerBinding = headerBinding;
    this.eventList = eventList;
    this.titleWeekView = titleWeekView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
