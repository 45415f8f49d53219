package common

import android.content.Context
import calendar.settings.SettingsStore
import kotlinx.coroutines.Job

/** Empties the app's cache directory; the application runs it at most once every 7 days. */
class CacheCleaner(val context: Context, val sharePreferenceStore: SettingsStore) {
    fun clearCache(now: Long, job: Job) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        sharePreferenceStore.sharedPreferences.edit().putLong("KEY_LAST_TIME_CACHE_CLEARED", now).apply()
        job.cancel()
    }
}
