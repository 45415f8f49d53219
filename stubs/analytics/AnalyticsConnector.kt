// Stand-in for Firebase Analytics' connector as Crashlytics uses it (Firebase is not served by any
// registry): the crash event goes nowhere, no network work.
package analytics

import android.os.Bundle

class AnalyticsConnector {
    fun logCrashEvent(bundle: Bundle) {
    }
}
