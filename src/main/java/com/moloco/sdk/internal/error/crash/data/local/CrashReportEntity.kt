/*
 * Holds one stored crash report row: its JSON, reporting URL, attempt count and Unix-millisecond
 * timestamps.
 */
package com.moloco.sdk.internal.error.crash.data.local

class CrashReportEntity(
    val id: Long,
    val eventId: String,
    val reportJson: String,
    val crashAppVersion: String,
    val reportingUrl: String,
    val createdAtUnixMs: Long,
    val attemptCount: Int,
    val lastAttemptUnixMs: Long,
    val expiresAtUnixMs: Long,
)
