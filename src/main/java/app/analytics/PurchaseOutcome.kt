package app.analytics

/** Outcome of one RevenueCat purchase, logged as the "result" of paywall_purchase_result. */
enum class PurchaseResult(val value: String) {
    SUCCESS("success"),
    FAILED("failed"),
    CANCELLED("cancelled"),
    PENDING("pending")
}

typealias PurchaseOutcome = PurchaseResult

/** Hears how a purchase ended; reason is the failure's cause (error code name) or null. */
interface PurchaseOutcomeListener {
    fun onResult(outcome: PurchaseOutcome, reason: String?)
}
