/*
 * Holds a product id, its type and the StoreProduct together as one PurchaseParams value.
 */
package app.priridor

import models.StoreProduct
import models.PurchaseParams

import purchases.PurchasesErrorCallback

internal data class PririDorPurchasingData(
    override val productId: String,
    override val productType: PurchasesErrorCallback,
    val storeProduct: StoreProduct,
) : PurchaseParams
