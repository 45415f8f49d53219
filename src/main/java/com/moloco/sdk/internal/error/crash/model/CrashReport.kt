package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

/**
 * Contexts attached to a crash report; every part is optional.
 */
@Serializable
internal class CrashReport(
    val app: AppContext? = null,
    val device: SentryDevice? = null,
    val os: SentryOs? = null,
    val runtime: RuntimeInfo? = null,
    val trace: TraceContext? = null,
)
