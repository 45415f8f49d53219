// Stand-in for Firebase Crashlytics' Logger (Crashlytics is not served by any registry): writes
// to logcat under the "FirebaseCrashlytics" tag.
package crashlog

import android.util.Log

class CrashLogger {
    fun debug(message: String) {
        Log.d("FirebaseCrashlytics", message)
    }

    fun warn(message: String, error: Throwable?) {
        Log.w("FirebaseCrashlytics", message, error)
    }

    companion object {
        @JvmField
        val INSTANCE = CrashLogger()
    }
}
