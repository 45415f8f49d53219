/*
 * Shows each file in mFiles as a row with its path and a radio button, and the row at
 * selectedIndex is the checked one. A tap on a row or on its radio button goes to
 * ExportItemClickListener, which moves selectedIndex and asks for both rows to be redrawn.
 * onBindViewHolder then sets each row's check state again from selectedIndex.
 */
package app.backup

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.setOnDebouncedClick
import com.fenbevik.minimal.calendar.R
import java.io.File
import java.util.ArrayList

class FileExportAdapter :
    RecyclerView.Adapter<ExportOptionViewHolder>() {

    /**
     * Starts at 0, so the first row is checked before any tap.
     */
    var selectedIndex = 0
    /**
     * Must be assigned before the list is laid out, because getItemCount reads it.
     */
    lateinit var mFiles: ArrayList<File>

    override fun getItemCount(): Int {
        return mFiles.size
    }

    override fun onBindViewHolder(holder: ExportOptionViewHolder, position: Int) {
        mFiles.getOrNull(position)?.let { file ->
            (holder.binding.labelView as TextView).text = file.path
                holder.binding.radioButton.isChecked =
                    position == holder.adapter.selectedIndex
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, parentViewType: Int): ExportOptionViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_file_export, parent, false)

        val fileExportViewHolder = ExportOptionViewHolder(this, view)
        fileExportViewHolder.binding.rootView.setOnDebouncedClick(400L, ExportItemClickListener(
            this, fileExportViewHolder,
            0
        )
        )
        fileExportViewHolder.binding.radioButton.setOnDebouncedClick(400L, ExportItemClickListener(
            this, fileExportViewHolder,
            1
        )
        )
        return fileExportViewHolder
    }
}
