/*
 * Click handler that runs the confirm callback and then dismisses the dialog. Every mode value
 * takes the same branch.
 */
package app.analytics

import android.app.Dialog
import android.view.View

class DialogActionClickListener(
    val onConfirm: Function0<Any?>,
    val dialog: Dialog,
    val mode: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (mode) {
            else -> {
                onConfirm.invoke()
                dialog.dismiss()
            }
        }
    }
}
