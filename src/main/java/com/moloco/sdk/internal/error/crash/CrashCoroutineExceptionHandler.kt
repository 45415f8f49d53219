package com.moloco.sdk.internal.error.crash

import com.moloco.sdk.acm.Metric
import com.moloco.sdk.acm.recorder.MetricsRecorders
import com.moloco.sdk.internal.MolocoLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler for crash-reporting scopes. The [VARIANT_UNCAUGHT] variant logs the
 * exception and records a `crash_reporting_internal_error` metric; any other variant ignores it.
 */
internal class CrashCoroutineExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val variant: Int,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Any variant other than VARIANT_UNCAUGHT drops the exception without logging or metrics.
        when (variant) {
            // Both logging and recording are wrapped so nothing is thrown back out of the handler.
            VARIANT_UNCAUGHT -> try {
                MolocoLogger.error(
                    "CrashReportingScopes",
                    "Uncaught exception in crash-reporting scope",
                    exception
                )
                // Records through the shared MetricsRecorders.get(), not an injected recorder.
                MetricsRecorders.get().record(
                    Metric("crash_reporting_internal_error").apply {
                        addTag("step", "coroutine_handler")
                    },
                )
            } catch (e: Throwable) {
                // NEVER throw: this is the last-resort handler.
            }
            else -> Unit
        }
    }

    private companion object {
        private const val VARIANT_UNCAUGHT = 0
    }
}
