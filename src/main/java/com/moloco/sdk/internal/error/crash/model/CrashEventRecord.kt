/*
 * Holds one stored crash report row with its JSON, reporting URL, attempt count and timestamps.
 */
package com.moloco.sdk.internal.error.crash.model

internal class CrashEventRecord(
    val rowId: Long,
    val eventId: String,
    val reportJson: String,
    val crashAppVersion: String,
    val reportingUrl: String,
    val attempts: Int,
    val createdAtMillis: Long,
    val updatedAtMillis: Long,
)
