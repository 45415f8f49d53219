/*
 * Builds a FragmentPasscodeBinding from a root view by calling m0_2.v for six ids in a fixed
 * order, and each result must be non-null before the next id is tried. numberId always holds the
 * id of the current step. When a result is null, control falls out of the nested ifs and throws
 * NullPointerException naming that id. The companion BINDER can be passed wherever a (View) ->
 * FragmentPasscodeBinding is expected.
 */
package app.calendar.passcode

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentPasscodeBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2

class PasscodeBindingFunction : (View) -> FragmentPasscodeBinding {
    override fun invoke(view: View): FragmentPasscodeBinding {
        // Id of the view being looked up, reported if it is missing
        var numberId = R.id.et_passcode
        val editText = m0_2.v(R.id.et_passcode, view) as EditText?
        if (editText != null) {
            numberId = R.id.ll_passcode_view
            val linearLayout = m0_2.v(R.id.ll_passcode_view, view) as LinearLayout?
            if (linearLayout != null) {
                numberId = R.id.statusBarView
                val frameLayout = m0_2.v(R.id.statusBarView, view) as FrameLayout?
                if (frameLayout != null) {
                    numberId = R.id.tb_passcode
                    val toolbar = m0_2.v(R.id.tb_passcode, view) as ToolbarCustom?
                    if (toolbar != null) {
                        numberId = R.id.tv_enter_passcode
                        val textView = m0_2.v(R.id.tv_enter_passcode, view) as TextView?
                        if (textView != null) {
                            numberId = R.id.tv_warning_input_passcode
                            val textView2 = m0_2.v(R.id.tv_warning_input_passcode, view) as TextView?
                            if (textView2 != null) {
                                // The root itself is cast to ConstraintLayout, so a root of any
                                // other type throws ClassCastException rather than the
                                // missing-view error.
                                return FragmentPasscodeBinding(view as ConstraintLayout, editText, linearLayout, frameLayout, toolbar, textView, textView2)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six results was null. For example, if tb_passcode gives
        // null, numberId still holds R.id.tb_passcode, and its resource name ends up in the
        // message.
        val resourceName = view.resources.getResourceName(numberId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * The class has no fields, so this one shared instance can serve every call.
         */
        val BINDER = PasscodeBindingFunction()
    }
}
