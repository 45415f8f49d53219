// Stand-ins for Firebase Crashlytics' settings model (R8 names; crashlytics is not on the class path):
// a_2 = Settings (expiry, session data, feature flags, on-demand upload rate/backoff), b_2 = its JSON
// transform (SettingsJsonTransform.buildFromJson).
package sj

import org.json.JSONObject

class a_2(
    @JvmField val expiresAtMillis: Long,
    @JvmField val sessionData: d9.l,
    @JvmField val featureFlagData: sf.b0_2,
    @JvmField val onDemandUploadRatePerMinute: Double,
    @JvmField val onDemandBackoffBase: Double,
    @JvmField val onDemandBackoffStepDurationSeconds: Int,
)

interface b_2 {
    fun f(currentTimeProvider: d2.p_2, json: JSONObject): a_2
}
