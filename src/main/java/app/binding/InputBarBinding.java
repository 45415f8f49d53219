package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Input bar with one text field, etInput, which its clear button empties. */
public final class InputBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText etInput;

  public InputBarBinding(@NonNull View rootView, @NonNull EditText etInput) {
    this.rootView = rootView;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
