// Stand-in for Firebase Crashlytics' SettingsJsonTransform (firebase-crashlytics is not on the class
// path): builds settings from the fetched JSON.
package retry

import app.font.Companion
import org.json.JSONObject

interface RetryPolicyParser {
    fun parseRetryPolicy(companion: Companion, json: JSONObject): RetryPolicy
}
