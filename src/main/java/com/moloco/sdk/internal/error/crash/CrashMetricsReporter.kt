/*
 * Turns crash-delivery outcomes, internal errors and the feature flag into tagged metrics and
 * hands each to the injected recorder. Each method wraps its work in a catch-all, so a failure
 * while building or recording a metric never reaches the caller. No state is kept between calls.
 */
package com.moloco.sdk.internal.error.crash

import com.moloco.sdk.acm.Metric
import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.error.crash.delivery.CrashDeliveryOutcome
import com.moloco.sdk.internal.error.crash.delivery.Delivered
import com.moloco.sdk.internal.error.crash.delivery.Failed
import com.moloco.sdk.internal.error.crash.delivery.Skipped

/**
 * Records crash-reporting health metrics via the shared ACM [MetricsRecorder].
 *
 * Metric recording is best-effort: any failure is swallowed.
 */
@OpenForTest
class CrashMetricsReporter(private val recorder: MetricsRecorder) {

    /** Records the outcome of a crash-report delivery attempt. */
    fun recordDelivery(outcome: CrashDeliveryOutcome, deliveryPath: String) {
        // Delivered and Failed share the crash_report_sent name and differ by the result tag; only
        // Delivered also logs and tags the delivery path, only Failed tags the outcome's reason,
        // and Skipped records nothing.
        try {
            when (outcome) {
                is Delivered -> {
                    MolocoLogger.info("CrashReportingMetrics", "Crash report delivered via $deliveryPath")
                    val metric = Metric("crash_report_sent").apply {
                        addTag("result", "success")
                        addTag("delivery_path", deliveryPath)
                    }
                    recorder.record(metric)
                }
                is Failed -> {
                    val metric = Metric("crash_report_sent").apply {
                        addTag("result", "failure")
                        addTag("reason", outcome.reason)
                    }
                    recorder.record(metric)
                }
                is Skipped -> Unit
            }
        } catch (e: Throwable) {
            // Best-effort.
        }
    }

    /** Records an internal crash-reporting error at the given step. */
    fun recordInternalError(step: String) {
        // The step string is passed through unchanged as a tag, so callers choose their own step
        // names.
        try {
            val metric = Metric("crash_reporting_internal_error").apply {
                addTag("step", step)
            }
            recorder.record(metric)
        } catch (e: Throwable) {
            // Best-effort.
        }
    }

    /** Records whether crash reporting is enabled. */
    fun recordFeatureEnabled(enabled: Boolean) {
        // Enabled maps to result=success and disabled to result=failure, reusing the tag
        // vocabulary of the delivery metric.
        try {
            val metric = Metric("sdk_feature_enabled").apply {
                addTag("feature", "crash_reporting")
                addTag("result", if (enabled) "success" else "failure")
            }
            recorder.record(metric)
        } catch (e: Throwable) {
            // Best-effort.
        }
    }

}
