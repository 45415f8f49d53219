/*
 * Pairs a ConstraintLayout root with one FrameLayout child, both passed in by the caller; getRoot
 * returns the root, and callers fill contentFrame themselves.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  public ConstraintFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
