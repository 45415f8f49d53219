/*
 * Sends analytics events and user properties to Firebase Analytics through a lazily created
 * FirebaseAnalytics instance. logEventWithParams has a caller lambda fill a fresh Bundle and then
 * hands it to logEvent. logEventOnce first checks the shared suppressedEvents set, then either
 * logs on every call or uses a boolean kept in the preferences store so the event is logged only
 * once.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import app.calendar.dispatch.FragmentActionDispatcher
import calendar.settings.SettingsStore
import com.google.android.gms.internal.measurement.u0_2
import com.google.firebase.analytics.FirebaseAnalytics
import preferences.PreferencesWrapper

class AnalyticsTracker(
    val context: Context,
    val prefsStore: PreferencesWrapper,
    val config: SettingsStore
) {
    /**
     * Built on the first read of value, so no Firebase instance exists until the first event or
     * property call.
     */
    val firebaseAnalytics: Lazy<FirebaseAnalytics> =
        lazy { FragmentActionDispatcher(this, 21)() as FirebaseAnalytics }

    /**
     * Forwards the bundle under name, then builds "key=value" strings for every non-null entry;
     * for example {screen="home", x=null} yields only "screen=home".
     */
    fun logEvent(bundle: Bundle, name: String) {
        firebaseAnalytics.value.logEvent(name, bundle)
        val params = ArrayList<String>()
        for (key in bundle.keySet()) {
            val value = bundle.get(key)
            val param = if (value != null) key + "=" + value else null
            if (param != null) {
                params.add(param)
            }
        }
        // Summary of the logged parameters; the result is not used further
        params.joinToString(", ")
    }

    /**
     * The builder receives an empty Bundle to fill in place, and its return value is ignored.
     */
    fun logEventWithParams(name: String, builder: Function1<Bundle, Any?>) {
        val bundle = Bundle()
        builder.invoke(bundle)
        logEvent(bundle, name)
    }

    /**
     * The event's value string serves both as the Firebase event name and as its "value"
     * parameter.
     */
    fun logEventOnce(eventName: AnalyticsEvent, once: Boolean) {
        val sharedPreferences = prefsStore.preferences
        val value = eventName.value
        if (!suppressedEvents.contains(eventName)) {
            if (!once) {
                val bundle = u0_2.f("value", value)
                firebaseAnalytics.value.logEvent(value, bundle)
                return
            }
            // Log only the first occurrence; the flag is stored under the event's name
            if (sharedPreferences.getBoolean(value, true)) {
                sharedPreferences.edit().putBoolean(value, false).apply()
                val bundle = Bundle()
                bundle.putString("value", value)
                firebaseAnalytics.value.logEvent(value, bundle)
            }
        }
    }

    fun setUserProperty(name: String, value: String) {
        firebaseAnalytics.value.setUserProperty(name, value)
    }

    companion object {
        /**
         * Built once from every AnalyticsEvent constant, and shared by all instances.
         */
        val suppressedEvents: Set<AnalyticsEvent> = AnalyticsEvent.values().toSet()
    }
}
