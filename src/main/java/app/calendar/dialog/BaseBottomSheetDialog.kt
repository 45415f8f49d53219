/*
 * Base bottom-sheet dialog fragment that attaches a SheetShowListener(dialog, this, 2) to every
 * dialog it creates. onCreateDialog is final so subclasses keep that listener, and closeSheet just
 * dismisses.
 */
package app.calendar.dialog

import android.app.Dialog
import android.os.Bundle
import app.calendar.eventsheet.SheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(SheetShowListener(dialog, this, 2))
        return dialog
    }

    fun closeSheet() = dismiss()
}
