/*
 * Stores a root view and one secondary view for several layouts; a type chosen by the caller
 * decides how getRoot casts the root.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class MultiTypeBinding implements ViewBinding {
  // Selects the root view type returned by getRoot().
  public final int type;

  @NonNull
  public final View rootView;

  @NonNull
  public final View secondaryView;

  public MultiTypeBinding(@NonNull View rootView, @NonNull View secondaryView, int type) {
    this.type = type;
    this.rootView = rootView;
    this.secondaryView = secondaryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The caller must pass a root whose class fits the type, or this cast throws
    // ClassCastException. Type 0 needs a LinearLayout, 1 and 3 a ConstraintLayout, 2 a TextView,
    // and any other value, such as 4 or -1, a ScrollView.
    switch (type) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (TextView) rootView;
      case 3:
        return (ConstraintLayout) rootView;
      default:
        return (ScrollView) rootView;
    }
  }

  public MultiTypeBinding(@NonNull ViewGroup rootView, @NonNull ViewGroup secondaryView,
      @NonNull View extraView, @NonNull TextView extraText, int type) {
    this.type = type;
    this.rootView = rootView;
    this.secondaryView = secondaryView;
  }
}
