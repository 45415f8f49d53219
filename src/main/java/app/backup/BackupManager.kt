package app.backup

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.viewModelScope
import app.codec.BackupFileFormat
import app.importer.EventJsonParser
import app.codec.ImportCodec
import app.codec.RRuleConverter
import app.calendar.util.isBirthday
import kotlinx.serialization.json.Json
import calendar.settings.SettingsStore
import app.cache.sync.AppUtils
import app.cache.sync.TaggedHolder
import app.calendar.base.BaseViewModel
import app.analytics.BackupAction
import app.background.MultiStateContinuation
import model.RestoreCase
import model.SaveState
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.services.drive.Drive
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * View model for backup work: network checks, reading and writing JSON backups, and Drive access
 * through the signed-in account.
 */
class BackupManager(
    val context: Context,
    val eventRepo: TaggedHolder,
    private val preferences: SettingsStore
) :
    BaseViewModel() {

    // Parser built from the colors of the default event colors
    private val colorPalette = EventJsonParser(preferences.getEventColors())
    private val backupCodec = ImportCodec(colorPalette)

    /** The Drive action being worked on (backup, restore or logout). */
    var backupExportMode = BackupAction.BACKUP
    var pendingBackupFileId: String = ""
    var pendingBackupFileSize: String = ""
    /**
     * These flows have no replay, so a value emitted while nothing collects is dropped.
     * monday: network available; tuesday: RestoreCase (restore prompt); wednesday: true when
     * Google sign-in is needed; thursday: signed in; friday: Drive backup result; saturday:
     * ConfigCase (backup prompt); sunday: last-backup label. BackupFragment observes tuesday to
     * sunday.
     */
    val monday = MutableSharedFlow<Any>()
    val tuesday = MutableSharedFlow<Any>()
    val wednesday = MutableSharedFlow<Any>()
    val thursday = MutableSharedFlow<Any>()
    val friday = MutableSharedFlow<Any>()
    val saturday = MutableSharedFlow<Any>()
    val sunday = MutableSharedFlow<Any>()

    /** Export to a chosen file: its state, the written path, and the events written. */
    val saveState = MutableSharedFlow<Any>()
    var savedPath: String = ""
    var backupData: List<EventEntity> = emptyList()

    var fileItemsList: List<File> = emptyList()

    /**
     * If no collector is subscribed yet, emit returns at once and this first network result is
     * lost.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            monday.emit(isNetworkAvailable())
        }
        // backupData follows the stored events, for the export to a chosen file.
        viewModelScope.launch(Dispatchers.IO) { BackupStateCollector(this@BackupManager).collectEvents() }
    }

    companion object {

        /** Units of formatFileSize, each 1024 times the one before. */
        val FILE_SIZE_UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

        /**
         * Types offered when picking a backup file. The format is detected from the content in
         * importBackup, never from the MIME type.
         */
        @JvmField
        val MIME_TYPES = arrayOf(
            "application/json",
            "text/*",
            "text/comma-separated-values",
            "application/vnd.ms-excel",
            "application/octet-stream"
        )

        fun formatFileSize(sizeInBytes: Long): String {
            var sizeFormatted = sizeInBytes.toFloat()
            var i = 0

            // Compares against 1000 but divides by 1024, and stops at the last unit so huge sizes
            // stay in it. For example, 2048 bytes gives 2.00 with FILE_SIZE_UNITS[1].
            while (sizeFormatted > 1000f && i < FILE_SIZE_UNITS.lastIndex) {
                i++
                //Use 1024 as divider
                sizeFormatted /= 1024f
            }

            // Uses the default locale, so the decimal separator may be a comma.
            val formatted = String.format("%.2f", sizeFormatted)
            // The result has a leading space and parentheses, ready to append to a file name.
            return " ($formatted ${FILE_SIZE_UNITS[i]})"
        }

        /**
         * Generate a backup file name with a timestamp
         * @return the generated file name
         */

        @JvmStatic
        fun generateBackupFileName(): String {
            val calendar: Calendar = Calendar.getInstance()
            val myDateObj: Date = calendar.time
            // Second resolution in local time: two backups in the same second get the same name,
            // and the later write overwrites the earlier.
            val simpleDateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault())
            val formattedDate: String = simpleDateFormat.format(myDateObj)
            return "backup_mycalendar_$formattedDate.json"
        }

    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // False when there is no active network. A connected network is not checked for working
        // internet.
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) != null
    }

    /**
     * Import a JSON or CSV backup from an input stream (e.g. device storage) and persist events.
     */
    suspend fun importBackup(inputStream: InputStream?) : Boolean {
        if (inputStream == null) {
            return false
        }
        // Reads in 8 KB chunks. A read error or a stream over 20971520 bytes (20 × 1024 × 1024)
        // gives null, and the import returns false.
        val bytes: ByteArray? = try {
            inputStream.use { stream ->
                val buffer = ByteArrayOutputStream()
                val chunk = ByteArray(8192)
                var result: ByteArray?
                while (true) {
                    val read = stream.read(chunk)
                    if (read < 0) {
                        result = buffer.toByteArray()
                        break
                    }
                    // Backups larger than 20 MB are rejected
                    if (buffer.size() + read > 20971520) {
                        result = null
                        break
                    }
                    buffer.write(chunk, 0, read)
                }
                result
            }
        } catch (e: Exception) {
            null
        }

        val events: List<EventEntity>? = if (bytes != null) {
            try {
                // Only OutOfMemoryError is caught here. Other parser exceptions reach the caller.
                when (ImportCodec.detectFormat(bytes)) {
                    BackupFileFormat.JSON ->
                        backupCodec.jsonParser.parseEvents(
                            String(bytes, Charsets.UTF_8).removePrefix("\ufeff")
                        )

                    BackupFileFormat.CSV ->
                        d_2.p0(ByteArrayInputStream(bytes))?.let { csvEvents ->
                            // Convert recurrence rules; the import fails if one cannot be converted
                            for (entity in csvEvents) {
                                // Null or empty rules are kept unchanged.
                                val rule = entity.rRuleRepeat?.takeIf { it.isNotEmpty() } ?: continue
                                // Entities are changed in place. One failed conversion discards
                                // the whole list, including rules already converted.
                                entity.rRuleRepeat = RRuleConverter.convert(rule) ?: return@let null
                            }
                            csvEvents
                        }
                }
            } catch (e: OutOfMemoryError) {
                null
            }
        } else {
            null
        }

        if (events == null) {
            return false
        }
        return try {
            withContext(Dispatchers.IO) {
                eventRepo.importEvents(events)
            }
            // Both flags are cleared only after importEvents returns without throwing.
            preferences.sharedPreferences.edit().putBoolean("KEY_IS_ADDED_REGIONAL_HOLIDAY", false).apply()
            preferences.sharedPreferences.edit().putBoolean("KEY_IS_ADDED_BIRTHDAY_EVENTS", false).apply()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Export events list to local file
     * @param pendingEvents - the event list to be saved locally
     * @return the saved file
     */

    fun writeBackupFile(pendingEvents: List<EventEntity>): File {
        val externalFilesDir = context.getExternalFilesDir(null);
        //get the path of the backup file
        val exportDir = "${externalFilesDir?.path}/${generateBackupFileName()}"
        val newFile = File(exportDir)
        if (!newFile.exists()) {
            newFile.createNewFile()
        }
        FileOutputStream(newFile).use {
            // Kotlin's toByteArray encodes UTF-8, matching the decoding in importBackup.
            val jsonString: String = buildBackupJson(pendingEvents)
            it.write(jsonString.toByteArray())

        }
        return newFile
    }

    @Throws(IOException::class)
    fun listDriveFiles(): MutableList<com.google.api.services.drive.model.File>? {
        // Null when no account is signed in. execute makes a network call, so it must not run on
        // the main thread. Results come newest first, with only the listed fields filled.
        return getDriveService()?.files()?.list()?.setSpaces("appDataFolder")
            ?.setOrderBy("createdTime desc")?.setFields("files(id, name, parents, size, createdTime)")
            ?.execute()?.files
    }

    /**
     * Builds the JSON-formatted backup string of the given events
     */

    fun buildBackupJson(pendingEvents: List<EventEntity>): String {
        // Regional holidays and contact birthdays (added again from the contacts) are never written.
        val eventsExported = pendingEvents.filter { !it.isTorriLin && !context.isBirthday(it) }

        // 1. Export timestamp
        val timestamp = System.currentTimeMillis()

        // 2. Keep positive IDs, give the other events new IDs after the highest one
        var nextId = eventsExported.mapNotNull { it.id }.maxOrNull()?.plus(1) ?: 1L
        val ids = eventsExported.map { event ->
            event.id?.takeIf { it > 0 } ?: nextId++
        }

        // 3. Build the backup wrapper with the events array
        val rootNode = buildJsonObject {
            put("app", "MyCalendar")
            put("appVersion", "3.3.0")
            put("platform", "Android")
            put("formatVersion", 1)
            put("exportedAt", timestamp)
            putJsonArray("events") {
                // zip keeps list order, so each event is paired with the id computed at its index.
                eventsExported.zip(ids).forEach { (event, id) ->
                    add(
                        colorPalette.lift(
                            source = event,
                            identifier = id
                        )
                    )
                }
            }
        }

        // Serialize starting from the top-level object
        return Json.encodeToString(JsonObject.serializer(), rootNode)
    }

    fun startImport() {
        viewModelScope.launch(Dispatchers.IO) {
            tuesday.emit(isNetworkAvailable())
        }
    }

    /**
     * Reused by getDriveService when no account is signed in; null until first built.
     */
    @JvmField
    var driveService: Drive? = null

    fun getDriveService(): Drive? {
        // Without a signed-in account, the previously built instance is returned unchanged.
        GoogleSignIn.getLastSignedInAccount(context)?.let { googleAccount ->
            val credential =
                GoogleAccountCredential.usingOAuth2(
                    context,
                    listOf("https://www.googleapis.com/auth/drive.appdata")
                )
            credential.selectedAccount = googleAccount.account
            driveService = Drive.Builder(
                com.google.api.client.http.javanet.NetHttpTransport(),
                com.google.api.client.json.gson.GsonFactory.getDefaultInstance(),
                credential
            )
                .setApplicationName(AppUtils.localizedContext(context)?.getString(R.string.app_name))
                // Drive's own address unless the "drive.rootUrl" setting names another.
                .setRootUrl(System.getProperty("drive.rootUrl", Drive.DEFAULT_ROOT_URL))
                .build()
        }
        return driveService
    }

    /**
     * The backup screen opened: the newest Drive backup's label goes to the Drive dialog. (The
     * signed-in state is published only on a tap, since the screen opens the dialog on it.)
     */
    fun refresh() = getLastBackupGoogleDrive()

    /** The Drive row was tapped: the signed-in state goes out, and the screen opens its Drive dialog. */
    suspend fun onBackupGoogleDriveClicked() = BackupStateCollector(this).emitLoginState()

    /** Checks network, account and existing backups for [action], then prompts (MultiStateContinuation case 14). */
    suspend fun handleGoogleDriveAction(action: BackupAction) = MultiStateContinuation(this, action, 14).invoke(null)

    /** A backup was written: the last-backup label is read again. */
    fun getLastBackupGoogleDrive() {
        viewModelScope.launch(Dispatchers.IO) { BackupStateCollector(this@BackupManager).emitFileSummary() }
    }

    /** Restores a backup from [uri] or, without one, from [file]: saveState goes to waiting, then restored or failed. */
    suspend fun saveRestore(uri: android.net.Uri?, file: File?) {
        saveState.emit(SaveState.Waiting)
        val stream = try {
            if (uri != null) context.contentResolver.openInputStream(uri) else file?.inputStream()
        } catch (e: Exception) {
            null
        }
        saveState.emit(if (importBackup(stream)) SaveState.RestoreSuccess else SaveState.RestoreFailed)
    }

    /** Downloads the newest Drive backup into the download folder and imports it; tuesday gets complete or failed. */
    suspend fun restoreFromDrive() {
        val restored = try {
            val driveFile = listDriveFiles()?.firstOrNull()
            if (driveFile == null) false else {
                val target = File(resetBackupDirectory(), driveFile.name ?: generateBackupFileName())
                FileOutputStream(target).use { getDriveService()?.files()?.get(driveFile.id)?.executeMediaAndDownloadTo(it) }
                importBackup(target.inputStream())
            }
        } catch (e: Exception) {
            false
        }
        tuesday.emit(if (restored) RestoreCase.CASE_RESTORE_COMPLETE else RestoreCase.CASE_RESTORE_FAILED)
    }

    /** Writes the export events as a JSON backup to [uri] (MultiStateContinuation case 15). */
    suspend fun exportBackup(uri: android.net.Uri) = MultiStateContinuation(this, uri, 15).invoke(null)

    /**
     * Empties the download folder, or creates it, and returns its path. Only direct children are
     * deleted; a non-empty subfolder stays.
     */
    fun resetBackupDirectory(): String {
        val subDirectory = "drive_backup_file"
        //The folder where the downloaded files are saved
        val tempFolder = File(context.getExternalFilesDir(""), subDirectory)
        if (tempFolder.exists() && tempFolder.isDirectory) {
            val files = tempFolder.list()
            if (files != null) {
                for (file in files) {
                    val filePath = tempFolder.path + "/" + file
                    val backupFile = File(filePath)
                    if (backupFile.exists()) {
                        backupFile.delete()
                    }
                }
            }
        } else {
            tempFolder.mkdir()
        }
        return tempFolder.path
    }
}
