package com.moloco.sdk.internal.error.crash

import com.moloco.sdk.internal.MolocoLogger

/**
 * Chained [Thread.UncaughtExceptionHandler] that hands the crash to the service's dispatcher and
 * then forwards it to the previously installed handler, or exits the process if there is none.
 */

internal class CrashUncaughtHandler(
    private val service: CrashDetectorService,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        with(service) {
            try {
                // The crash is reported before chaining, and any failure here is caught so that
                // chaining below always runs.
                dispatcher.reportCrash(throwable)
            } catch (handlingError: Throwable) {
                // MUST NOT swallow the real crash — log and continue to the previous handler.
                try {
                    MolocoLogger.error(
                        "CrashDetectorService",
                        "Crash handling threw — chaining to the previous handler anyway",
                        handlingError
                    )
                    // Uses step "detector_swallow"; if logging throws first, this metric is
                    // skipped as well.
                    metrics.recordInternalError("detector_swallow")
                } catch (loggingError: Throwable) {
                    // Reporting the failure is best-effort; the crash still has to be chained.
                }
            }

            // Read once into a local so the null check and the call see the same handler.
            val previous = previousHandler
            if (previous != null) {
                previous.uncaughtException(thread, throwable)
            } else {
                // With no previous handler the process ends with status 2, so the crash still
                // terminates the app.
                kotlin.system.exitProcess(2)
            }
        }
    }

}
