/*
 * Serializable wrapper that holds a list of CrashThread entries under values.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

@Serializable
internal class ThreadList(val values: List<CrashThread>)
