package utils

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import com.google.firebase.analytics.FirebaseAnalytics

/** Below API 31 exact alarms need no permission. */
fun Context.canScheduleExactAlarms(): Boolean {
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        (alarmManager != null && alarmManager.canScheduleExactAlarms())
}

/** Follows the "share analytics" setting (KEY_SHARE_ANALYTICS). */
fun Context.setShareAnalyticsEnabled(enabled: Boolean) {
    FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(enabled)
}
