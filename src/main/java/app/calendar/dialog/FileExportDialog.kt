/*
 * Dialog listing the .json and .csv files found anywhere under the app's external files directory,
 * newest first, in a FileExportAdapter the caller must assign before the view is created. OK hands
 * the selected file's path to onFileSelected, and Cancel just closes. The window is full width on
 * compact screens and 70% wide otherwise, always 80% tall and centered.
 */
package app.calendar.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.LayoutSearchFileExportBinding
import app.analytics.WindowSizeClass
import app.backup.FileExportAdapter
import app.util.scaleHeightPx as screenHeightFraction
import app.util.scaleWidthPx as screenWidthFraction
import app.util.getWindowSizeClass as windowSizeClass
import app.util.hide
import app.util.setOnDebouncedClick
import app.util.show
import app.viewbinding.viewBinding
import java.io.File

class FileExportDialog : BaseInjectFragment() {
    lateinit var fileExportAdapter: FileExportAdapter
    var onFileSelected: ((String?) -> Unit)? = null
    val binding: LayoutSearchFileExportBinding by viewBinding(FileExportBindingFunction.BINDER)

    fun updateDialogSize() {
        val width = if (requireContext().windowSizeClass() == WindowSizeClass.COMPACT) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            requireContext().screenWidthFraction(0.7)
        }
        context?.let { safeContext ->
            dialog?.window?.setLayout(width, safeContext.screenHeightFraction(0.8))
        }
    }

    override fun onStart() {
        val window = dialog?.window
        updateDialogSize()
        window?.setGravity(Gravity.CENTER)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvFileExport.adapter = fileExportAdapter

        // getExternalFilesDir returns null when shared storage is unavailable; collectExportFiles
        // then yields an empty list and the no-data text is shown.
        val files = collectExportFiles(context?.getExternalFilesDir(null))
        // Newest first.
        files.sortWith(compareByDescending { it.lastModified() })
        if (files.isEmpty()) {
            binding.rvFileExport.hide()
            binding.tvNoData.show()
        } else {
            binding.rvFileExport.show()
            binding.tvNoData.hide()
            // The list is replaced wholesale, hence the full notifyDataSetChanged.
            fileExportAdapter.mFiles = files
            fileExportAdapter.notifyDataSetChanged()
        }
        binding.tvCancel.setOnDebouncedClick(400L, FileExportClickHandler(this, 0))
        binding.tvOk.setOnDebouncedClick(400L, FileExportClickHandler(this, 1))
    }

    override fun getTheme(): Int = R.style.ThemeOverlay_MyCalendar_Dialog

    companion object {
        /** Recursively collects the .json and .csv files below [dir]. */
        @JvmStatic
        fun collectExportFiles(dir: File?): ArrayList<File> {
            val list = ArrayList<File>()
            val files = dir?.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isDirectory) {
                        list.addAll(collectExportFiles(file))
                        continue
                    }
                    if (file.name.endsWith(".json") || file.name.endsWith(".csv")) {
                        list.add(file)
                    }
                }
            }
            return list
        }
    }
}
