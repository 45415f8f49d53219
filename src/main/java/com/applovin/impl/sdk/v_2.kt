@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.applovin.impl.sdk

import app.ui.internal.ComposeNodeCalls
import com.moloco.sdk.internal.error.crash.data.local.e_2
import com.revenuecat.purchases.PostPendingTransactionsHelper
import com.revenuecat.purchases.SyncPendingPurchaseResult

/**
 * RevenueCat's pending-purchase sync runnable (the private lambda PostPendingTransactionsHelper posts
 * to its dispatcher), which R8 moved under this name. The merged helper [helper] holds the served
 * helper's parts (a config, b cache, c billing, d dispatcher, e identity, f transaction poster); run
 * hands them to the served helper and runs its lambda: query the purchases, post the pending ones.
 */
class v_2(
    private val helper: e_2,
    private val appUserId: String,
    private val callback: ((SyncPendingPurchaseResult) -> Unit)?,
    private val allowSharingPlayStoreAccount: Boolean,
) : Runnable {
    override fun run() {
        val served = PostPendingTransactionsHelper(
            helper.a as com.revenuecat.purchases.common.AppConfig,
            helper.b as com.revenuecat.purchases.common.caching.DeviceCache,
            helper.c as com.revenuecat.purchases.common.BillingAbstract,
            helper.d as com.revenuecat.purchases.common.Dispatcher,
            helper.e as com.revenuecat.purchases.identity.IdentityManager,
            helper.f as com.revenuecat.purchases.PostTransactionWithProductDetailsHelper,
        )
        ComposeNodeCalls.invokeStatic(
            PostPendingTransactionsHelper::class.java.name, "syncPendingPurchaseQueue\$lambda\$2",
            arrayOf(PostPendingTransactionsHelper::class.java, String::class.java, Boolean::class.javaPrimitiveType, Function1::class.java),
            served, appUserId, allowSharingPlayStoreAccount, callback,
        )
    }
}
