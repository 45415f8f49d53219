/*
 * Adapts two Kotlin lambdas to RevenueCat's SyncPurchasesCallback, imported as ResultListener.
 * onSuccess hands the CustomerInfo to successCallback, and onError hands the PurchasesError to
 * errorCallback. Both fields are cast to their function types only when a callback fires.
 */
package app.purchases4

import com.revenuecat.purchases.interfaces.SyncPurchasesCallback as ResultListener
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

internal open class CustomerInfoCallback() : ResultListener {
    var successCallback: Any? = null
    var errorCallback: Any? = null

    constructor(
        successCallback: (customerInfo: CustomerInfo) -> Unit,
        errorCallback: (error: PurchasesError) -> Unit
    ) : this() {
        this.successCallback = successCallback
        this.errorCallback = errorCallback
    }

    override fun onError(error: PurchasesError) {
        (errorCallback as (PurchasesError) -> Unit).invoke(error)
    }

    override fun onSuccess(customerInfo: CustomerInfo) {
        (successCallback as (CustomerInfo) -> Unit).invoke(customerInfo)
    }
}
