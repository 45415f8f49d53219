/*
 * Shows the settings premium screen with current plan, upgrade, restore and subscription status
 * items. The plan text and restore item state are always read back from preferenceStore, never
 * from callback arguments, and are refreshed in three places: at view creation, whenever
 * viewModel.secondState emits, and on purchase updates. Purchase updates write preferenceStore
 * before pushing the state code into secondState, so the collector reads the new value. Theme
 * changes recolor the whole view tree and then reapply the restore item's state color.
 */
package app.subscription

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator
import androidx.fragment.app.viewModels
import app.analytics.PurchaseCallback
import app.analytics.PurchaseState
import app.analytics.PurchaseStatus
import app.binding.viewBinding
import app.cache.sync.AppUtils
import app.cache.sync.ChunkedMediaHelper
import app.calendar.delete.HiltFragmentBase
import app.calendar.eventsheet.MainViewModel
import ui.collectFlow
import app.util.Helpers
import app.cytezo.ViewActionHandler
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.FragmentSubscriptionPlanBinding
import com.fenbevik.my.calendar.views.widgets.ItemSetting
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.fenbevik.my.calendar.views.main.MainActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2

class SubscriptionPlanFragment : HiltFragmentBase(7), PurchaseCallback {
    private val binding by viewBinding(FragmentSubscriptionPlanBinding::bind)
    override fun getScreenName(): String = "settings_premium"
    lateinit var helper : ChunkedMediaHelper
    val viewModel : MainViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // helper is lateinit, so reading it before this line throws.
        helper = ChunkedMediaHelper(requireContext(), this@SubscriptionPlanFragment,preferenceStore)
        // The emitted value is ignored; the block reloads everything from preferenceStore.
        collectFlow(viewModel.secondState){
            updatePlanTitle()
            updatePremiumItemState()
        }
        val b = binding
        b.toolbar.setTextTitleToolbar(getString(R.string.ss03ChangePlanStatusTitle))
        // Title
        binding.itemCurrentPlan.setTitleItem(getString(R.string.ss03CurrentPlanTitle))
        binding.itemUpgradePlan.setTitleItem(getString(R.string.ss03detailUpgradePremiumPlanTitle))
        binding.itemRestorePlan.setTitleItem(getString(R.string.ss03RestorePremiumPlanTitle))
        binding.itemSubscriptionStatus.setTitleItem(getString(R.string.ss03PaidSubscriptionStatusTitle))
        // Direct calls give the first render without waiting on the flow.
        updatePlanTitle()
        updatePremiumItemState()
        val b1 = binding
        Helpers.setPaddingInsets(b1.root,null,null,0,0)
        val bindingDelegate = binding
        bindingDelegate.toolbar.setOnClickLeftIcon {
           navigateBack()
        }
        // Upgrade and subscription status share one action.
        Helpers.setOnDebouncedClick(bindingDelegate.itemUpgradePlan, 400L){
            targetPaymentFlowSupportPlan()
        }
        Helpers.setOnDebouncedClick(bindingDelegate.itemSubscriptionStatus, 400L){
            targetPaymentFlowSupportPlan()
        }
        // The restore item is disabled by updatePremiumItemState unless premium state is 2.
        Helpers.setOnDebouncedClick(bindingDelegate.itemRestorePlan, 400L){
            safePurchasedRestorePlan()
        }
    }

    /**
     * Toolbars and ItemSetting views recolor themselves and are not descended into; a view whose
     * tag equals the divider tag string gets the divider color, even if it is a ViewGroup, which
     * is then not descended into; any other ViewGroup is walked recursively and plain views are
     * left as they are.
     */
    fun applyColorsRecursively(viewGroup: ViewGroup){
        for (view in viewGroup) {
            when(view){
                is ToolbarCustom -> {
                    view.applyColors(requireContext())
                }
                is ItemSetting ->{
                    view.refreshColors(requireContext())
                }
                else -> {
                    if(view.tag == getString(R.string.tag_divider)){
                        view.setBackgroundColor(AppUtils.resolveThemeColor(
                            R.attr.colorDivider, requireContext()
                        ))
                    }else if(view is ViewGroup){
                        applyColorsRecursively(view)
                    }
                }
            }
        }
    }

    override fun onThemeApplied() {
        binding.llRoot.setBackgroundColor(
            AppUtils.resolveThemeColor(
                R.attr.colorBackgroundInput, requireContext()
            ))
        applyColorsRecursively(binding.llRoot)
        // Running after the recolor pass makes the restore title end with the color chosen from
        // premium state.
        updatePremiumItemState()
    }

    override fun onPurchaseUpdated(state: PurchaseState, success: Boolean) {
        // The callback can arrive after the fragment detaches, when getString and requireContext
        // would throw.
        if (!isAdded || context == null) return
        // The store is written first because the secondState collector reads it.
        preferenceStore.setPremiumState(state)
        viewModel.secondState.value = state.code
        // Direct refresh so the screen updates even if setting the same code again does not make
        // secondState emit.
        updatePlanTitle()
        updatePremiumItemState()
    }

    override fun onBillingReady() { }
    override fun onRestoreFinished() { }
    override fun onPurchaseStatus(state: PurchaseStatus, productId: String) {
    }
    override fun showRestoreResult(success: Boolean) {
        // Nothing is shown when detached; success picks the completion or failure message.
        context?.let {
            d_2.v0(
                it, getString(R.string.notice_title),
                getString(if (success) R.string.restore_purchase_complete else R.string.restore_failed)) {}
        }
    }

    fun updatePlanTitle(){
        binding.itemCurrentPlan.setTitleItem(getString(R.string.ss03CurrentPlanTitle))
        // Premium state 0 means a premium plan has been purchased
        val safeState = preferenceStore.getPremiumState()
        // State 0 with stored plan "monthly" shows the monthly plan; state 0 with any other or no
        // stored plan shows annual; otherwise a removed-ads state of 0 shows ad removal, and
        // anything else shows free.
        binding.itemCurrentPlan.setContentItem(
            getString(
                if (safeState == 0 && preferenceStore.prefs.getString(
                        "KEY_PREMIUM_PURCHASED_PLAN", null) == "monthly") {
                    R.string.planPremiumMonthly
                }
                else if (preferenceStore.getPremiumState() == 0){
                    R.string.planPremiumAnnual
                }
                else if (preferenceStore.getRemovedAdsState() == 0){
                    R.string.planAdRemoval
                }
                else {
                    R.string.planFree
                }
            )
        )
        binding.itemCurrentPlan.setContentTextColor(AppUtils.resolveThemeColor(
            R.attr.colorTextNormal, requireContext()))
    }
    fun updatePremiumItemState() {
        // State 2 gives an enabled item with normal text color; 0, 1 or any other value gives a
        // disabled item with hint color.
        val safeState = preferenceStore.getPremiumState()
        // The restore item is only active in premium state 2
        val isActive = safeState == 2
        binding.itemRestorePlan.setTextColorTitle(
            AppUtils.resolveThemeColor(
                if (isActive)  R.attr.colorTextNormal else R.attr.colorTextHint, requireContext())
        )
        binding.itemRestorePlan.setEnabled(isActive)
    }

    /** Upgrade and status open the paywall with the "settings" trigger (as PaywallClickHandler2 0). */
    private fun targetPaymentFlowSupportPlan() {
        (activity as? MainActivity)?.let { MainActivity.openPaywall(it, "settings") }
    }

    /** Restores through RevenueCat while the restore item is enabled (ViewActionHandler's last kind). */
    private fun safePurchasedRestorePlan() = ViewActionHandler(3, binding, this).invoke(null)
}
