/*
 * Wraps the views of the follow-up dialog shown after a low rating. inflate builds the layout with
 * no parent and passes it to bind, which finds the message and both buttons by id.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.fenbevik.minimal.calendar.R

/**
 * layout_dialog_confirm_feedback, the prompt MainActivityCallbacks kind 1 shows after a low star
 * rating: the message and the "feedback" and "no" buttons.
 */
class LayoutDialogConfirmFeedbackBinding(
    val rootView: LinearLayout, val tvMessage: TextView, val btnFeedback: TextView, val btnNo: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LayoutDialogConfirmFeedbackBinding =
            bind(inflater.inflate(R.layout.layout_dialog_confirm_feedback, null, false))

        @JvmStatic
        fun bind(view: View): LayoutDialogConfirmFeedbackBinding {
            // Each lookup throws NullPointerException with the id's resource name when the view is
            // absent. Kotlin evaluates arguments left to right, so a root that is not a
            // LinearLayout fails with ClassCastException before any child is looked up.
            fun <T : View> v(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return LayoutDialogConfirmFeedbackBinding(view as LinearLayout, v(R.id.tvMessage), v(R.id.btnFeedback), v(R.id.btnNo))
        }
    }
}
