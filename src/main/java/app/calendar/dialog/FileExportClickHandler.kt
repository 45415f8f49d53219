package app.calendar.dialog

import android.view.View

/** Button action of [FileExportDialog]: 0 cancels, any other action passes the selected file's path on. */
class FileExportClickHandler(
    private val dialog: FileExportDialog,
    private val action: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (action) {
            0 -> dialog.dismiss()
            else -> {
                dialog.onFileSelected?.let { callback ->
                    val adapter = dialog.fileExportAdapter
                    // getOrNull turns an out-of-range position, such as with an empty list, into a
                    // null path instead of a crash. The callback still runs.
                    val file = adapter.mFiles.getOrNull(adapter.selectedIndex)
                    callback(file?.path)
                }
                // Dismisses whether or not a callback is set.
                dialog.dismiss()
            }
        }
    }
}
