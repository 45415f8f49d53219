// Stands in for Moloco's crash report upload results (Moloco SDK, not served), under the names
// CrashReportSender matches on; i8.g_2's toUploadResult maps the HTTP status to one of them.
package com.moloco.sdk.internal.error.crash.data.network

sealed interface UploadResult

/** 2xx. */
object Delivered : UploadResult

/** 429, with the Retry-After delay in milliseconds when the server gave one. */
class RetryAfter(val retryAfterMillis: Long?) : UploadResult

/** Any other 4xx. */
class Rejected : UploadResult

/** Everything else (1xx, 3xx, 5xx). */
object ServerError : UploadResult
