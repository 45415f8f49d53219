package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.calendar.eventsheet.MainBindingInflater;
import com.fenbevik.minimal.calendar.R;

/**
 * Binding of activity_main: a ConstraintLayout root with the status-bar strip above the nav host (container)
 * (com.fenbevik.my.calendar.databinding.ActivityMainBinding names the same class).
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout statusBarView;

  /** The nav host that holds the screens (a FragmentContainerView, so a FrameLayout). */
  @NonNull
  public final FrameLayout container;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout statusBarView) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.container = rootView.findViewById(R.id.nav_host_fragment);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return MainBindingInflater.INSTANCE.invoke(inflater);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
