/*
 * Binds the passcode screen. bind() requires six children through BindViews and passes them by
 * position to the constructor. The constructor stores four of them under two names each and also
 * looks up the forgot-passcode text itself.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;

/**
 * Binding of fragment_passcode: constructor in app.calendar.passcode.PasscodeBindingFunction's
 * order, PasscodeFragment's names as second fields; the forgot-passcode text from the root.
 */
public final class FragmentPasscodeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText etPasscode, edtPasscode;
    public final LinearLayout llPasscodeView;
    public final FrameLayout statusBarView;
    public final ToolbarCustom tbPasscode, toolbar;
    public final TextView tvEnterPasscode, tvTitle;
    public final TextView tvWarningInputPasscode, tvSubTitle;
    public final TextView btnForgotPasscode;

    public FragmentPasscodeBinding(ConstraintLayout root, EditText etPasscode, LinearLayout llPasscodeView,
            FrameLayout statusBarView, ToolbarCustom tbPasscode, TextView tvEnterPasscode, TextView tvWarningInputPasscode) {
        this.root = root;
        // The chained assignment gives etPasscode and edtPasscode one shared reference.
        this.etPasscode = this.edtPasscode = etPasscode;
        this.llPasscodeView = llPasscodeView;
        this.statusBarView = statusBarView;
        this.tbPasscode = this.toolbar = tbPasscode;
        this.tvEnterPasscode = this.tvTitle = tvEnterPasscode;
        this.tvWarningInputPasscode = this.tvSubTitle = tvWarningInputPasscode;
        // This lookup does not go through BindViews, so a layout without tv_forgot_passcode does
        // not throw, and the field is then null.
        this.btnForgotPasscode = root.findViewById(R.id.tv_forgot_passcode);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentPasscodeBinding bind(View view) {
        // Six ids in the order the constructor expects: v[0] through v[5] map onto its parameters
        // in sequence, and the passed view is cast to ConstraintLayout as the root.
        View[] v = BindViews.find(view, R.id.et_passcode, R.id.ll_passcode_view, R.id.statusBarView, R.id.tb_passcode,
                R.id.tv_enter_passcode, R.id.tv_warning_input_passcode);
        return new FragmentPasscodeBinding((ConstraintLayout) view, (EditText) v[0], (LinearLayout) v[1], (FrameLayout) v[2],
                (ToolbarCustom) v[3], (TextView) v[4], (TextView) v[5]);
    }
}
