/*
 * Handles a tap on a row of FileExportAdapter by making the tapped row the adapter's single
 * selection, then redrawing the old and new rows so only one radio button stays checked.
 */
package app.backup

import android.view.View

class ExportItemClickListener(
    private val exportFileAdapter: FileExportAdapter,
    private val optionViewHolder: ExportOptionViewHolder,
    private val optionId: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (optionId) {
            0 -> {
                // Read before it is overwritten so the old row can be redrawn unchecked; a tap on
                // row 5 while row 2 is selected redraws 2, then 5.
                val previousSelectedIndex = exportFileAdapter.selectedIndex
                exportFileAdapter.selectedIndex = optionViewHolder.adapterPosition
                // -1 means nothing is selected, so there is no old row to redraw.
                if (previousSelectedIndex != -1) {
                    //Remove the previous assigned selection
                    exportFileAdapter.notifyItemChanged(previousSelectedIndex, false)
                }
                exportFileAdapter.notifyItemChanged(exportFileAdapter.selectedIndex, false)
            }

            else -> {
                val previousSelectedIndex = exportFileAdapter.selectedIndex
                exportFileAdapter.selectedIndex = optionViewHolder.adapterPosition
                if (previousSelectedIndex != -1) {
                    //Remove the previous assigned selection
                    exportFileAdapter.notifyItemChanged(previousSelectedIndex, false)
                }
                exportFileAdapter.notifyItemChanged(exportFileAdapter.selectedIndex, false)
            }
        }
    }
}
