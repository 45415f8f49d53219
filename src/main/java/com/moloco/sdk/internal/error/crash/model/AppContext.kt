package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * App context of a crash report; every field is optional.
 */
@Serializable
internal class AppContext(
    @SerialName("app_identifier") val appIdentifier: String? = null,
    @SerialName("app_name") val appName: String? = null,
    @SerialName("app_version") val appVersion: String? = null,
    @SerialName("app_build") val appBuild: String? = null,
    @SerialName("build_type") val buildType: String? = null,
)
