// Stand-in for Firebase Crashlytics' analytics event logger interface (Crashlytics is not served
// by any registry): logs one crash event bundle.
package crash

import android.os.Bundle

interface AnalyticsEventLogger {
    fun logEvent(bundle: Bundle)
}
