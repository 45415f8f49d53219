/*
 * Holds a ConstraintLayout root, a RadioButton and a label view for two layouts. Type 0 has a
 * TextView label, and type 1 keeps a RadioGroup in the same labelView field. getRoot returns the
 * root for both types.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RadioChoiceBinding implements ViewBinding {
  // Tells which layout this binding was created for.
  public final int type;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final View labelView;

  public RadioChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton, @NonNull TextView labelView) {
    this.type = 0;
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.labelView = labelView;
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
   * For type 1 the radioButton field takes the third argument, and callers must cast labelView to
   * RadioGroup before using group methods.
   */
  public RadioChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton otherButton, @NonNull RadioButton radioButton,
      @NonNull RadioGroup labelView) {
    this.type = 1;
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.labelView = labelView;
  }
}
