/*
 * Serializable wrapper that puts a list of ExceptionInfo under the key "values".
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

@Serializable
internal class SentryStackFrames(
    val values: List<ExceptionInfo>,
)
