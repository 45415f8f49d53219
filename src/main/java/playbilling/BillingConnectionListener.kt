package playbilling

import billing.BillingUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Connects Play Billing, then runs billingUtils' query [action] (see BillingUtils.queryPurchases).
 * [kind] is the merged-lambda number the callers pass (5: connect, then query).
 */
class BillingConnectionListener(val billingUtils: BillingUtils, val action: Int, val kind: Int) :
    BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            billingUtils.queryPurchases(action)
        } else if (action == 2) {
            billingUtils.purchaseCallback?.onRestorePurchaseResult(false)
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
