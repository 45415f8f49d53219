package app.backup

import app.ads.BitmapLoader
import app.analytics.RestoreResultType
import app.cache.sync.AppUtils
import app.util3.SharedUtils
import backup.BackupViewModel
import com.google.android.gms.auth.api.signin.internal.zbn
import com.moloco.sdk.internal.publisher.t0_2
import java.util.Calendar

class BackupStateCollector(
    private val manager: BackupViewModel,
) {

    suspend fun collectEvents() {
        manager.eventRepo.observeChanges()
            .collect(t0_2(manager, 16))
    }

    suspend fun emitFileSummary() {
        try {
            val files = manager.listDriveFiles()
            // A null or empty listing returns without emitting, so the previous label stays in
            // place.
            if (files.isNullOrEmpty()) return
            // Only the first listed file is described.
            val file = files.first()
            val cal = Calendar.getInstance().apply { timeInMillis = file.createdTime.value }
            val size = file.size

            val ctx = manager.context
            val appCtx = AppUtils.getAppComponent(ctx) ?: ctx
            val datePart = SharedUtils.formatDateLabel(cal, appCtx, true)
            val timePart = SharedUtils.formatTime(cal.time, AppUtils.getAppComponent(ctx) ?: ctx, null)
            val label = "$datePart $timePart ${
                BackupViewModel.formatFileSize(size)
            }"

            manager.sunday.emit(label)
        } catch (_: Exception) {
            manager.sunday.emit("...")
        }
    }

    suspend fun emitBackupMode() {
        when (manager.backupMode) {
            BackUpMode.NONE ->
                manager.friday.emit(false)

            BackUpMode.AGENDA_MANUAL ->
                manager.tuesday.emit(RestoreResultType.CASE_RESTORE_FAIL)

            // Automatic mode emits nothing.
            BackUpMode.AGENDA_AUTO -> {}
        }
    }

    suspend fun emitLoginState() {
        val signInStore = zbn.zbc(BitmapLoader.resolveContext(manager.context))
        // The read is made under the same lock on this object that SignOutHandler takes.
        val loggedIn = synchronized(signInStore) {
            signInStore.zba() != null
        }
        manager.thursday.emit(loggedIn)
    }
}
