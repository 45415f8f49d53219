package androidx.lifecycle

import app.analytics.PurchaseState
import com.fenbevik.my.calendar.views.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * App coroutine bodies under an R8-merged name (not a Lifecycle class). Kind 25: MainActivity got
 * a new removed-ads entitlement; it is stored and pushed to the main view model's first state.
 * Kind 10 (app.calendar.input.VastLoadCoroutine): the Moloco VAST ad's IO step after a load, with
 * the loader and the ad; Moloco is not served, so there is nothing to store.
 */
class t_2(
    private val value: Any?,
    private val target: Any?,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 10) return
        val activity = target as MainActivity
        val entitlement = value as PurchaseState
        activity.getSharePreferenceStore().prefs.edit().putInt("KEY_REMOVED_ADS_STATE", entitlement.code).apply()
        activity.mainViewModel.firstState.value = entitlement.code
    }
}
