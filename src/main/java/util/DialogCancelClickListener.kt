package util

import android.content.DialogInterface

/** Negative button of the app's dialogs: only closes the dialog. */
class DialogCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
