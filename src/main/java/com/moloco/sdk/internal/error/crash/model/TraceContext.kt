/*
 * Serializable pair of trace and span identifier strings; both are required.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

@Serializable
internal class TraceContext(val traceId: String, val spanId: String)
