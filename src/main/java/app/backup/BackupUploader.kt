/*
 * Uploads a JSON export of all events into the Drive appDataFolder, then deletes the other backups
 * found there. Old file IDs are gathered before the new file is created, and each one that differs
 * from the new ID is deleted. Success or failure is reported on friday.
 */
package app.backup

import com.google.api.client.http.FileContent
import backup.BackupViewModel
import com.google.api.services.drive.model.File
import java.util.Collections

class BackupUploader(private val manager: BackupViewModel) {

    suspend fun upload() {
        try {
            val json = manager.eventRepo.getAllEvents()
            val localFile = manager.writeBackupFile(json)

            val metadata = File().apply {
                name = BackupViewModel.generateBackupFileName()
                parents = Collections.singletonList("appDataFolder")
            }

            val mediaContent = FileContent("application/json", localFile)

            // Listing before the upload keeps the new file out of this list, and the filter below
            // also skips its ID.
            val oldIds = manager.listDriveFiles()
                ?.mapNotNull { it.id }
                ?: emptyList()

            // error throws IllegalStateException, so a missing service or a null create result
            // ends as false on friday.
            val drive = manager.getDriveService()
                ?: error("Drive unavailable")

            val created = drive.files()
                ?.create(metadata, mediaContent)
                ?.setFields("id, parents")
                ?.execute()
                ?: error("Drive unavailable")

            // Delete every older backup, keeping only the one just created
            oldIds.filter { it != created.id }
                .forEach { id ->
                    runCatching {
                        // Each delete is wrapped separately, so one failed delete neither stops
                        // the others nor changes the result.
                        manager.getDriveService()
                            ?.files()
                            ?.delete(id)
                            ?.execute()
                    }
                }

            // True is emitted even when some deletions failed.
            manager.friday.emit(true)
        } catch (_: Exception) {
            manager.friday.emit(false)
        }
    }
}
