/*
 * Receives activity results for the restore screen. Kind 0 expects an ActivityResult and exports a
 * backup to the Uri held in its intent; any other kind expects a Uri and restores from it through
 * saveRestore. Both paths skip a null Uri and run the view-model call on the IO dispatcher.
 */
package app.backup

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.fenbevik.my.calendar.views.setting.backup.BackupRestoreFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackupRestoreResultHandler(
    val fragment: BackupRestoreFragment,
    val kind: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                with(fragment) {
                    // A missing intent or missing data returns before any work starts.
                    val data = (result as ActivityResult).data?.data ?: return
                    val backupManager = viewModel
                    backupManager.viewModelScope.launch(Dispatchers.IO) {
                        backupManager.exportBackup(data)
                    }
                }
            }
            else -> {
                with(fragment) {
                    val uri = result as Uri? ?: return
                    val backupManager = viewModel
                    backupManager.viewModelScope.launch(Dispatchers.IO) {
                        backupManager.saveRestore(uri, null)
                    }
                }
            }
        }
    }
}
