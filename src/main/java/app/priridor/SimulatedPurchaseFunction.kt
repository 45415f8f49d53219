/*
 * When invoked, reports a simulated purchase outcome to the store's restore callback: kind 0 logs
 * a debug line and sends a simulated-purchase error, and any other kind sends a cancelled-by-user
 * error.
 */
package app.priridor

import com.google.android.gms.internal.measurement.u0_2

import billing.LogConfig

import purchases.LogLevel
import purchases.PurchasesError
import purchases.PurchasesErrorCode

internal class SimulatedPurchaseFunction(val store: BillingHandler, val kind: Int) : () -> Unit {
    override operator fun invoke() {
            when (kind) {
                0 -> {
                    val level = LogLevel.DEBUG
                    // The line is logged only when the configured level sorts at or before DEBUG,
                    // while the error below is sent either way.
                    if (LogConfig.logLevel.compareTo(level) <= 0) {
                        u0_2.u(level, StringBuilder("[Purchases] - "), "tag",
                            "[Test store] Purchase failure simulated successfully in Test Store.")
                    }
                    // If getRestoreCallback returns null, no error is delivered and the call does
                    // nothing beyond the optional log.
                    store.getRestoreCallback()?.onError(
                        PurchasesError(PurchasesErrorCode.TestStoreSimulatedPurchaseError, "Simulated error successfully.")
                    )
                }

                else ->
                    store.getRestoreCallback()?.onError(
                        PurchasesError(
                            PurchasesErrorCode.PurchaseCancelledError,
                            "Purchase cancelled by user"
                        )
                    )
            }
        }
}
