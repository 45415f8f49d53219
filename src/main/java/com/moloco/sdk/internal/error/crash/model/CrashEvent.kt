/*
 * Serializable model for one crash event. It holds identifiers, a timestamp, a release and
 * platform, level and environment, with defaults for the last three. It also nests SDK info, user,
 * exception, optional threads and debug meta, contexts, and string maps for tags and extra data.
 * Properties that have defaults may be left out of decoded input.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

/**
 * Crash event with its SDK info, exception, debug information, contexts, tags and extra data.
 */
@Serializable
internal class CrashEvent(
    val eventId: String,
    val timestamp: Long,
    val platform: String = DEFAULT_PLATFORM,
    val level: String = DEFAULT_LEVEL,
    val environment: String = DEFAULT_ENVIRONMENT,
    val release: String,

    val sdk: SdkInfo,
    val user: IpAddress = IpAddress(),
    val exception: SentryStackFrames,
    val threads: ThreadList? = null,
    val debugMeta: DebugMeta? = null,
    val contexts: CrashReport,

    val tags: Map<String, String> = emptyMap(),
    val extra: Map<String, String> = emptyMap()
) {
    /**
     * Only the first three constants are used in this class, as constructor defaults; the rest are
     * string keys and values that nothing in this class reads.
     */
    companion object {
        const val DEFAULT_PLATFORM: String = "java"
        const val DEFAULT_LEVEL: String = "fatal"
        const val DEFAULT_ENVIRONMENT: String = "production"


        const val PLATFORM_KEY: String = "platform"
        const val ANDROID_PLATFORM: String = "android"
        const val OS_KEY: String = "OS"
        const val APP_KEY: String = "App"
        const val APP_VERSION_KEY: String = "AppVersion"
        const val BUNDLE_ID_KEY: String = "BundleID"
        const val APP_VERSION_MISMATCH: String = "appVersionMismatch"
        const val IDFA_KEY: String = "idfa"
        const val IDFV_KEY: String = "idfv"
        const val REGION_FORMAT_KEY: String = "regionFormat"
        const val LOW_POWER_MODE_KEY: String = "lowPowerModeEnabled"
        const val PID_KEY: String = "pid"
        const val PROCESSING_TIME_KEY: String = "processingTime"
        const val CRASH_FROM_OLDER_APP_VERSION: String = "crashFromOlderAppVersion"
    }
}
