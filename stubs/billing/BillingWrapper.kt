// Stand-in for a newer RevenueCat BillingWrapper (its purchase-token listener), not served (9.19 has
// no such member). Kept only so DispatchingCallback's case 12 compiles; does no billing work.
package billing

class BillingWrapper(@JvmField val tokenListener: TokenListener) {
    fun interface TokenListener {
        fun onTokenReceived(token: String, details: Any?)
    }
}
