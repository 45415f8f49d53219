/*
 * Binds an already inflated view to LayoutSearchFileExportBinding; FileExportDialog passes the
 * shared BINDER instance to viewBinding.
 */
package app.calendar.dialog

import android.view.View
import com.fenbevik.my.calendar.databinding.LayoutSearchFileExportBinding

class FileExportBindingFunction : (View) -> LayoutSearchFileExportBinding {
    override fun invoke(p0: View): LayoutSearchFileExportBinding = LayoutSearchFileExportBinding.bind(p0)

    companion object {
        val BINDER = FileExportBindingFunction()
    }
}
