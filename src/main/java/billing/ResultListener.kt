package billing

/**
 * The billing store's connection listener (BillingHandler.purchaseCallback): told once the store
 * has connected (PririDor's startConnection runnable, priridor.DispatchRunnable kind 0).
 */
fun interface ResultListener {
    fun onConnected()
}
