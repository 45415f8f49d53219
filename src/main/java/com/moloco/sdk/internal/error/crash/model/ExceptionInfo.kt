/*
 * Serializable record of one exception: a required type plus optional module, value, thread id,
 * mechanism and stack trace.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

@Serializable
internal class ExceptionInfo(
    val type: String,
    val module: String? = null,
    val value: String? = null,
    val threadId: Long? = null,
    val mechanism: Mechanism? = null,
    val stacktrace: Stacktrace? = null,
)
