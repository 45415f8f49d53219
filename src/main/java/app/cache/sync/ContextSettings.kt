package app.cache.sync

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.Window
import calendar.settings.SettingsStore

// Context-receiver spellings of AppUtils' helpers, as ThemedBaseFragment calls them.

fun Context.applyLocaleFromPrefs(store: SettingsStore) = AppUtils.applyLocaleFromPrefs(this, store)

fun Context.applyWindowInsetsColors(window: Window, themeColorType: Int, isNightMode: Boolean) =
    AppUtils.applyWindowInsetsColors(this, window, themeColorType, isNightMode)

fun Context.canScheduleExactAlarms(): Boolean = AppUtils.canScheduleExactAlarms(this)

/** Opens the system page that grants exact alarms (API 31+), else the app's details page. */
fun Context.openAlarmsSettings() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } else {
        AppUtils.openAppSettings(this)
    }
}
