/*
 * Runs a deferred error report. For id 0 it hands the error straight to the optional callback. For
 * any other id it first writes a fixed log message, then passes the callback the error wrapped in
 * an ErrorHolder. Error levels are always logged; every other level is logged only when
 * LogConfig's current low-level threshold allows it.
 */
package app.purchases.callbacks

import android.util.Log
import app.purchases.LogConfig
import app.purchases.LogLevel
import app.purchases.common.Callback1
import app.purchases.common.ErrorHolder
import app.purchases.common.LogMessage
import app.purchases.common.PurchasesError

/**
 * callback may be null; then a nonzero id still logs, but nothing receives the error.
 */
class PurchaseLogAction(
val callback: ((Any) -> Unit)?, val event: PurchasesError, val id: Int):  Function0<Unit> {
override fun invoke() {
    // id 0 only forwards the error; any other id logs first and forwards it wrapped
    if (id == 0) {
        if (callback != null) {
            callback.invoke(event)
        }
        return
    }
    // invoke() on the message is cast to String, so a result of any other type throws
    // ClassCastException.
    val message = LogMessage(LogLevel.DEBUG, 8)
    // Each level maps to a Log priority: DEBUG, PURCHASE, RC_SUCCESS and USER use Log.d; INFO and
    // RC_PURCHASE_SUCCESS use Log.i; the warnings use Log.w; the errors use Log.e.
    when (LogLevel.DEBUG) {
        LogLevel.DEBUG -> {
            // The message is written only when the threshold compares at or below Callback1.DEBUG;
            // a threshold equal to DEBUG gives compareTo 0, so it logs.
            if (LogConfig.currentLowLevelLoggingLevel.compareTo(Callback1.DEBUG) <= 0) {
                Log.d(
                    "[Purchases] - " + Callback1.DEBUG,
                    message.invoke() as String
                )
            }
        }
        LogLevel.INFO -> {
            if (LogConfig.currentLowLevelLoggingLevel.compareTo(Callback1.INFO) <= 0) {
                Log.i(
                    "[Purchases] - " + Callback1.INFO,
                    message.invoke() as String
                )
            }
        }
        // PURCHASE reuses the DEBUG threshold, tag and priority.
        LogLevel.PURCHASE -> {
            if (LogConfig.currentLowLevelLoggingLevel.compareTo(Callback1.DEBUG) <= 0) {
                Log.d(
                    "[Purchases] - " + Callback1.DEBUG,
                    message.invoke() as String
                )
            }
        }
        LogLevel.RC_SUCCESS -> {
            if (LogConfig.currentLowLevelLoggingLevel.compareTo(Callback1.DEBUG) <= 0) {
                Log.d(
                    "[Purchases] - " + Callback1.DEBUG,
                    message.invoke() as String
                )
            }
        }
        // RC_PURCHASE_SUCCESS is gated and written exactly like INFO.
        LogLevel.RC_PURCHASE_SUCCESS -> {
            if (LogConfig.currentLowLevelLoggingLevel.compareTo(Callback1.INFO) <= 0) {
                Log.i(
                    "[Purchases] - " + Callback1.INFO,
                    message.invoke() as String
                )
            }
        }
        LogLevel.USER -> {
            if (LogConfig.currentLowLevelLoggingLevel.compareTo(Callback1.DEBUG) <= 0) {
                Log.d(
                    "[Purchases] - " + Callback1.DEBUG,
                    message.invoke() as String
                )
            }
        }
        LogLevel.WARNING -> {
            if (LogConfig.currentLowLevelLoggingLevel.compareTo(Callback1.WARN) <= 0) {
                Log.w(
                    "[Purchases] - " + Callback1.WARN,
                    message.invoke() as String
                )
            }
        }
        // Error levels skip the threshold check and are always written under the fixed ERROR tag.
        LogLevel.RC_ERROR -> Log.e("[Purchases] - ERROR", message.invoke() as String)
        LogLevel.GOOGLE_WARNING -> {
            if (LogConfig.currentLowLevelLoggingLevel.compareTo(Callback1.WARN) <= 0) {
                Log.w(
                    "[Purchases] - " + Callback1.WARN,
                    message.invoke() as String
                )
            }
        }
        LogLevel.AMAZON_WARNING -> {
            if (LogConfig.currentLowLevelLoggingLevel.compareTo(Callback1.WARN) <= 0) {
                Log.w(
                    "[Purchases] - " + Callback1.WARN,
                    message.invoke() as String
                )
            }
        }
        LogLevel.GALAXY_WARNING -> {
            if (LogConfig.currentLowLevelLoggingLevel.compareTo(Callback1.WARN) <= 0) {
                Log.w(
                    "[Purchases] - " + Callback1.WARN,
                    message.invoke() as String
                )
            }
        }

        LogLevel.GOOGLE_ERROR -> Log.e("[Purchases] - ERROR", message.invoke() as String)
        LogLevel.AMAZON_ERROR -> Log.e("[Purchases] - ERROR", message.invoke() as String)
        LogLevel.GALAXY_ERROR -> Log.e("[Purchases] - ERROR", message.invoke() as String)
        else -> {
           }
    }
    // This runs after whichever branch logged, so with a nonzero id the callback gets
    // ErrorHolder(event), never the bare PurchasesError.
    if (callback != null) {
        callback.invoke(ErrorHolder(event))
    }
}
}
