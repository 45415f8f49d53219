package common

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.fenbevik.my.calendar.views.setting.backup.BackupFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Activity results of the backup screen. Kind 2 (the only one used) is the Google sign-in the
 * Drive dialog asked for: once signed in, the dialog's items follow the new state and the Drive
 * action that needed the account runs again. A cancelled sign-in does nothing.
 */
class ActivityResultHandler(private val fragment: BackupFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.onBackupGoogleDriveClicked()
            viewModel.handleGoogleDriveAction(viewModel.backupExportMode)
        }
    }
}
