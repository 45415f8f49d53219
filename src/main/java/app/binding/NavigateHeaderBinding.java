/*
 * Holds a header's root, a leading view, a title TextView and a bottom line view, plus a type that
 * fixes the root's class. bind looks the three children up inside a ConstraintLayout and always
 * yields type 0. Other types come from direct constructor calls, and for those the root must be a
 * ScrollView for getRoot to succeed.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenbevik.minimal.calendar.R;
import com.moloco.sdk.internal.publisher.m0_2;

import androidx.viewbinding.ViewBinding;

public final class NavigateHeaderBinding implements ViewBinding {
  // Selects the root view type returned by getRoot().
  public final int type;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View navigateImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View bottomLine;

  public NavigateHeaderBinding(@NonNull ViewGroup rootView,
      @NonNull View navigateImage, @NonNull TextView titleText, @NonNull View bottomLine,
      int type) {
    this.type = type;
    this.rootView = rootView;
    this.navigateImage = navigateImage;
    this.titleText = titleText;
    this.bottomLine = bottomLine;
  }

  /** The rename dialog's name field (type 1). */
  public android.widget.EditText getEtColorName() {
    // The cast succeeds only when navigateImage holds an EditText; a binding made by bind holds an
    // ImageView there, so calling this on it throws ClassCastException.
    return (android.widget.EditText) navigateImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Type 0 expects a ConstraintLayout root and every other type a ScrollView; the constructor
    // does not check that the root matches.
    switch (type) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (ScrollView) rootView;
    }
  }

  @NonNull
  public static NavigateHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imgNavigate;
      ImageView navigateImage = (ImageView) m0_2.v(R.id.imgNavigate, rootView);
      if (navigateImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) m0_2.v(R.id.tvTitle, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View bottomLine = m0_2.v(R.id.viewBottomLine, rootView);
      if (bottomLine == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all three lookups succeed, so a missing
      // child is reported before a wrong root class.
      return new NavigateHeaderBinding((ConstraintLayout) rootView, navigateImage, titleText,
          bottomLine, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
