package billing

import com.revenuecat.purchases.PurchasesError

/**
 * The billing store's listener (BillingHandler.purchaseCallback and restoreCallback): told once the
 * store has connected (PririDor's startConnection runnable, priridor.DispatchRunnable kind 0) and
 * given the error when a purchase fails (the test store's simulated failures).
 */
interface ResultListener {
    fun onConnected()

    fun onError(error: PurchasesError)
}
