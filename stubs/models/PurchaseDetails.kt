// Unidentified RevenueCat internal (newer than the served 9.19): the purchase a PURCHASE log line describes.
// Kept only so DispatchingCallback's case 15 compiles.
package models

class PurchaseDetails(@JvmField val productId: String?) {
    override fun toString() = productId.toString()
}
