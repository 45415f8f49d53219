package app.calendar.dialog

import android.app.Dialog
import android.os.Bundle
import app.calendar.eventsheet.SheetShowListener
import hg.e_2
import hg.f_2

abstract class BaseBottomSheetDialog : f_2() {

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Assumes the superclass dialog is an e_2. Any other type throws ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as e_2
        // Final, so subclasses cannot replace this show listener.
        dialog.setOnShowListener(SheetShowListener(dialog, this, 2))
        return dialog
    }
}
