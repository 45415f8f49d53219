// Stand-in for Firebase Sessions' settings value SessionConfigs (firebase-sessions is not on the
// class path): the remotely fetched app_quality values and when they were cached.
package com.google.firebase.sessions.settings

data class SessionConfigs(
    val sessionEnabled: Boolean?,
    val sessionSamplingRate: Double?,
    val sessionRestartTimeoutSeconds: Int?,
    val cacheDurationSeconds: Int?,
    val cacheUpdatedTimeSeconds: Long?
)
