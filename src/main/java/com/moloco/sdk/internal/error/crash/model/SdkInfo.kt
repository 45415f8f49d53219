/*
 * Serializable SDK name and required version, where name defaults to the constant below.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

@Serializable
internal class SdkInfo(
    val name: String = DEFAULT_NAME,
    val version: String,
) {
    companion object {
        const val DEFAULT_NAME = "moloco.sentry.android"
    }
}
