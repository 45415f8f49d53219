package model

import android.content.SharedPreferences

/** What a Drive backup will do: the first backup, or overwrite the one already there (the dialog's ordinals 0 and 1). */
enum class BackupCase { CASE_CREATE_FIRST, CASE_OVERWRITE_DATA }

/** The restore dialog's cases, in the order of its messages: no data, confirm overwrite, failed, complete. */
enum class RestoreCase { CASE_NO_DATA_TO_RESTORE, CASE_OVERWRITE_DATA, CASE_RESTORE_FAILED, CASE_RESTORE_COMPLETE }

/** The restore screen's work: waiting (export or restore running), restored, restore failed, exported (the saved path is known). */
enum class SaveState { Waiting, RestoreSuccess, RestoreFailed, HasSavedPath }

object PreferenceUtils {
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
