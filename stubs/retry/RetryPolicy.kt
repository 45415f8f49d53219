// Stand-in for Firebase Crashlytics' Settings (firebase-crashlytics is not on the class path): when the
// settings expire, session and feature data, and the upload rate limits.
package retry

import backoff.BackoffStrategy
import conditions.RetryCondition

class RetryPolicy(
    @JvmField val expiresAtMillis: Long,
    @JvmField val sessionData: BackoffStrategy,
    @JvmField val featureFlagData: RetryCondition,
    @JvmField val onDemandUploadRatePerMinute: Double,
    @JvmField val onDemandBackoffBase: Double,
    @JvmField val onDemandBackoffStepDurationSeconds: Int
)
