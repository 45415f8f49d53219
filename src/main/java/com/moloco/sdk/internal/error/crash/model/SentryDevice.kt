/*
 * Serializable device section of a crash report; every field is nullable and defaults to null.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

@Serializable
internal class SentryDevice(
    val model: String? = null,
    val family: String? = null,
    val arch: String? = null,
    val locale: String? = null,
    val screenHeightPixels: Int? = null,
    val screenWidthPixels: Int? = null,
    val simulator: Boolean? = null,
)
