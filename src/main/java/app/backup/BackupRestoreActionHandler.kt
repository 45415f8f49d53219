/*
 * Handles the restore screen's state changes, a chosen file path, and the export and restore
 * clicks, one per kind value, with any kind above 2 treated as the restore click. A
 * BackupRestoreState either stores a new dialog or closes it and shows a notice for success,
 * failure or the saved path. A path starts saveRestore on the IO dispatcher with a File. Each of
 * the two clicks stores a two-choice dialog in restoreDialog, whose buttons are
 * BackupRestoreAction instances with kinds 1 and 2 for export and 3 and 4 for restore.
 */
package app.backup

import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.viewModelScope
import app.backup.model.BackupRestoreState
import app.backup.BackupRestoreAction as BackupRestoreDialogCallback
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.setting.backup.BackupRestoreFragment
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The kind value selects which of the fragment's callbacks this instance performs.
class BackupRestoreActionHandler(
    val fragment: BackupRestoreFragment,
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(p0: Any?): Any = when (kind) {
        0 -> {
            with(fragment) {
                val state = p0 as BackupRestoreState
                when (state.ordinal) {
                    0 -> {
                        // State ordinal 0 stores a new dialog built from the context cast to
                        // ContextWrapper; ordinals 1 to 3 dismiss that dialog and show a notice;
                        // any other ordinal throws NoWhenBranchMatchedException.
                        dialog = context?.let { d_2.x0(it as ContextWrapper) }
                    }
                    1 -> {
                        dialog?.dismiss()
                        context?.let {
                            d_2.v0(
                                it,
                                getString(R.string.notice_title),
                                getString(R.string.message_restore_success),
                                { }
                            )
                        }
                    }
                    2 -> {
                        dialog?.dismiss()
                        context?.let {
                            d_2.v0(
                                it,
                                getString(R.string.notice_title),
                                getString(R.string.restore_failed),
                                { }
                            )
                        }
                    }
                    3 -> {
                        dialog?.dismiss()
                        // The view model's savedPath is appended on its own line after the
                        // has-save-path label.
                        context?.let {
                            d_2.v0(
                                it,
                                getString(R.string.notice_title),
                                getString(R.string.has_save_path) + "\n" + viewModel.savedPath,
                                { }
                            )
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }
        1 -> {
            with(fragment) {
                // A null path is ignored. Otherwise saveRestore gets a null Uri and the File, the
                // reverse of the Uri case in BackupRestoreResultHandler.
                val path = p0 as String?
                if (path != null) {
                    val backupManager = viewModel
                    val file = File(path)
                    backupManager.viewModelScope.launch(Dispatchers.IO) {
                        backupManager.saveRestore(null, file)
                    }
                }
            }
            Unit
        }
        2 -> {
            with(fragment) {
                // The view is only cast, not used.
                p0 as View
                restoreDialog = context?.let {
                    d_2.y0(
                        it,
                        getString(R.string.backup_data),
                        getString(R.string.send),
                        getString(R.string.save_in_this_device),
                        BackupRestoreDialogCallback(this, 1),
                        BackupRestoreDialogCallback(this, 2)
                    )
                }
            }
            Unit
        }
        else -> {
            with(fragment) {
                p0 as View
                restoreDialog = context?.let {
                    d_2.y0(
                        it,
                        getString(R.string.restore),
                        getString(R.string.automatic_search),
                        getString(R.string.select_file_directly),
                        BackupRestoreDialogCallback(this, 3),
                        BackupRestoreDialogCallback(this, 4)
                    )
                }
            }
            Unit
        }
    }
}
