/*
 * Immutable record of a purchased product, its transaction, entitlements, optional expiry and sync
 * flag.
 */
package app.purchases2

import java.util.Date

data class PurchasedProduct(
    val productIdentifier: String,
    val basePlanId: String?,
    val storeTransaction: mo.e0_2,
    val entitlements: List<String>,
    val expiresDate: Date?,
    val isSynced: Boolean
)
