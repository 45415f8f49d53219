/*
 * Pushes backup-related state from BackupViewModel onto its flows. It mirrors the event repository
 * into backupData, turns the first Drive file's creation time and size into a label on sunday,
 * maps the export mode to friday or tuesday, and reports on thursday whether an account is held.
 * The methods are independent suspending calls, and collectEvents suspends for as long as the
 * repository flow keeps emitting.
 */
package app.backup

import app.analytics.BackupAction
import model.RestoreCase
import app.cache.sync.AppUtils
import app.util3.SharedUtils
import backup.BackupViewModel
import com.google.android.gms.auth.api.signin.internal.zbn
import java.util.Calendar

class BackupStateCollector(
    private val manager: BackupViewModel,
) {

    suspend fun collectEvents() {
        manager.eventRepo.observeChanges()
            .collect { manager.backupData = it }
    }

    suspend fun emitFileSummary() {
        try {
            val files = manager.listDriveFiles()
            // A null or empty listing returns without emitting, so sunday keeps whatever label it
            // last had.
            if (files.isNullOrEmpty()) return
            // Only the first entry is described, in the order listDriveFiles returns them.
            val file = files.first()
            val cal = Calendar.getInstance().apply { timeInMillis = file.createdTime.value }
            val size = file.getSize()

            val ctx = manager.context
            val appCtx = AppUtils.localizedContext(ctx) ?: ctx
            val datePart = SharedUtils.formatDateLabel(cal, appCtx, true)
            val timePart = SharedUtils.formatTime(cal.time, AppUtils.localizedContext(ctx) ?: ctx, null)
            val label = "$datePart $timePart ${
                BackupViewModel.formatFileSize(size)
            }"

            manager.sunday.emit(label)
        } catch (_: Exception) {
            // A failure anywhere from listing to formatting yields the "..." placeholder instead
            // of propagating.
            manager.sunday.emit("...")
        }
    }

    suspend fun emitBackupMode() {
        when (manager.backupExportMode) {
            BackupAction.BACKUP ->
                manager.friday.emit(false)

            BackupAction.RESTORE ->
                manager.tuesday.emit(RestoreCase.CASE_RESTORE_FAILED)

            // Logout emits nothing.
            BackupAction.LOGOUT -> {}
        }
    }

    suspend fun emitLoginState() {
        val signInStore = zbn.zbc(manager.context.applicationContext)
        // The read is done under a lock on the store instance, so it is serialised with other code
        // that synchronizes on the same object.
        val loggedIn = synchronized(signInStore) {
            signInStore.zba() != null
        }
        manager.thursday.emit(loggedIn)
    }
}
