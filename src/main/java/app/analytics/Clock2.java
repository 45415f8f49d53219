package app.analytics;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

/**
 * Save button of the colour-name dialog: hands the typed name to the updater, then closes the
 * dialog.
 */
public final class Clock2 implements View.OnClickListener {
    public final Function1 updater;
    public final EditText editText;
    public final Dialog dialog;

    public Clock2(Function1 updater, EditText editText, Dialog dialog) {
        this.updater = updater;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.updater.invoke(this.editText.getText().toString());
        this.dialog.dismiss();
    }
}
