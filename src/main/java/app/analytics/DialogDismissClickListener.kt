/*
 * Closes the dialog on click: modes 0 and 1 dismiss it, and any other mode cancels it.
 */
package app.analytics

import android.app.Dialog
import android.view.View

class DialogDismissClickListener(val dialog: Dialog, val mode: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        when (mode) {
            0, 1 -> dialog.dismiss()
            else -> dialog.cancel()
        }
    }
}
