// Stand-in for Firebase Crashlytics' analytics event receiver interface (Crashlytics is not served
// by any registry): told of each analytics event by name.
package crash

import android.os.Bundle

interface AnalyticsEventReceiver {
    fun onEvent(bundle: Bundle, name: String)
}
