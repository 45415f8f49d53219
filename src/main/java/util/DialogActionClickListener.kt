package util

import android.content.DialogInterface

/**
 * Button of the app's alert dialogs (AbstractEncoder: ok / positive / negative): runs the action
 * given with it; the alert dialog closes itself after a button click. kind tells the buttons apart
 * (0 and 1: ok, 2: positive, 3: negative) and does not change what is run.
 */
class DialogActionClickListener(
    private val kind: Int,
    private val action: () -> Unit,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action()
    }
}
