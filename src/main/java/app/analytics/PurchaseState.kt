package app.analytics

/**
 * Result of the last purchase check of one paid item (removed ads, premium), stored as [code].
 * 0 means purchased (SettingFragment: "0 is the CHECKED_PURCHASED state"); a flag never checked
 * reads as NOT_CHECKED (1), and a check that found no purchase stores CHECKED_NOT_PURCHASED (2).
 * Callers compare stored codes with ordinal, so code equals ordinal.
 */
enum class PurchaseState(val code: Int) {
    CHECKED_PURCHASED(0),
    NOT_CHECKED(1),
    CHECKED_NOT_PURCHASED(2)
}

/** The premium state as the subscription-plan screen names it. */
typealias PurchaseStatus = PurchaseState
