/*
 * Enumerates three purchase consumption policies; their ordinals follow the declaration order.
 */
package app.purchases;

public enum PurchaseConsumptionPolicy {
    SHOULD_BE_MARKED_SYNCED,
    SHOULD_USE_OFFLINE_ENTITLEMENTS_AND_NOT_CONSUME,
    SHOULD_NOT_CONSUME,
}
