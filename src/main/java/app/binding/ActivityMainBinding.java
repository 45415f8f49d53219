package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.calendar.eventsheet.MainBindingInflater;

/**
 * Binding of activity_main: a ConstraintLayout root with the status-bar strip above the nav host
 * (com.fenbevik.my.calendar.databinding.ActivityMainBinding names the same class).
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout statusBarView;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout statusBarView) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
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
