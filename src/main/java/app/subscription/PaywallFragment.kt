package app.subscription

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.DataPricePlan
import app.binding.FragmentSubscriptionBinding
import com.fenbevik.my.calendar.views.base.MainBottomSheet
import com.fenbevik.my.calendar.views.main.MainActivity
import app.analytics.CloseSource
import app.cytezo.ViewActionHandler as PaywallEventParams
import app.analytics.PlanType
import app.analytics.PurchaseResult
import app.analytics.PurchaseState
import app.calendar.base.ThemedBaseFragment
import app.calendar.eventsheet.MainViewModel
import app.task.DispatchingSuspendLambda
import app.cache.sync.ChunkedMediaHelper
import hp.j_2 as ComponentContextWrapper
import hp.f_2 as ComponentHolder
import app.di.ConfigBuilderModule as FragmentComponentImpl
import dagger.hilt.android.flags.FragmentGetContextFix as FragmentContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as ViewModelFactories
import app.analytics.ThemeRegistry
import app.subscription.PaywallClickHandler as PaywallClickListener
import app.subscription.PaywallBindingHandler as PaywallBindingListener
import app.ui.clickWithDebounce
import app.ui.findMainBottomSheet
import app.ui.showNoticeDialog
import app.ui.systemBarListener
import app.util.formatCurrencyWithSymbol
import app.util.setStyledText
import app.util.splitCurrencyFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import dagger.hilt.internal.GeneratedComponentManager
import dates.DateSelectionUtils

class PaywallFragment : ThemedBaseFragment(R.layout.fragment_subscription),
    PurchaseCallback,
    GeneratedComponentManager<Any> {

    /**
     * Inflated once, on first access, from the fragment's own inflater, and kept for the
     * fragment's lifetime. onCreateView returns this same root instead of inflating into the
     * container.
     */
    val binding by lazy { FragmentSubscriptionBinding.inflate(layoutInflater) }
    lateinit var purchase: ChunkedMediaHelper

    /**
     * Empty placeholder plan until launchStateCollector reads the stored annual plan.
     */
    var annualPlan: DataPricePlan = DataPricePlan()
    var monthlyPlan: DataPricePlan = DataPricePlan()
    val viewModel: MainViewModel by activityViewModels()

    var loadJob: Job? = null

    var viewStartTime = 0L
    /**
     * This flag and dismissSent keep the dismiss event to at most one per fragment, and to none
     * once a purchase has been confirmed.
     */
    var purchaseCompleted = false
    var dismissSent = false

    /**
     * When set, this wins over the parent sheet's closeSource in onDestroyView.
     */
    var dismissSource: CloseSource? = null
    var selectedPlanType = PlanType.YEARLY

    private val paywallName = "premium_paywall"
    override fun getScreenName(): String = paywallName

    private var injected = false
    private var injectedContext: ComponentContextWrapper? = null
    private var useInjectedContext = false
    private val componentLock = Any()
    @Volatile
    private var componentManager: ComponentHolder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        injectOnce()
    }

    /**
     * The deprecated overload can also run. The check allows a repeat attach only to the activity
     * already wrapped in injectedContext.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val currentContext = injectedContext
        check(currentContext == null || ComponentHolder.d(currentContext) === activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }

        initComponentContext()
        injectOnce()
    }

    private fun initComponentContext() {
        // The wrapper is built once. The context-fix flag is read at that moment and then kept.
        if (injectedContext == null) {
            val superContext = super.getContext()
            injectedContext = ComponentContextWrapper(superContext, this)
            useInjectedContext = FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun injectOnce() {
        // Both onAttach overloads call this, so the flag keeps the preferences and state from
        // being fetched twice.
        if (!injected) {
            injected = true
            val appComponent = (generatedComponent() as FragmentComponentImpl).component
            preferenceStore = appComponent.createPrefsStore()
            firebaseAnalytics = appComponent.createPreferencesRepository()
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentHolder(this)
                }
            }
        }
        return componentManager!!.c()
    }

    override fun getContext(): Context? {
        // While detached this returns null, unless the context fix is disabled. Otherwise it
        // returns the component wrapper, not the base context.
        if (super.getContext() == null && !useInjectedContext) {
            return null
        }
        initComponentContext()
        return injectedContext
    }

    @Suppress("DEPRECATION")
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return ViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloned into the wrapper so views inflated through this inflater see the component
        // context.
        return layoutInflater.cloneInContext(
            ComponentContextWrapper(
                layoutInflater,
                this
            )
        )
    }

    override fun onThemeApplied() {
        val color = ThemeRegistry.fromIndex(preferenceStore.getIndexTheme()).color
        findMainBottomSheet()?.setWindowColors(color, false)
        binding.toolbar.applyColors(binding.toolbar.context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created only once the view exists. onDestroyView checks that it was initialised before
        // cancelling it.
        purchase = ChunkedMediaHelper(
            requireContext(),
            this,
            preferenceStore
        )
        // With no arguments this counts as non-modal. Modal shows only the right toolbar action,
        // non-modal only the left.
        val isModalPremium = arguments?.getBoolean("EXTRA_KEY_IS_MODAL_PREMIUM", false) ?: false
        binding.toolbar.setActionLeftVisibility(if (isModalPremium) View.GONE else View.VISIBLE)
        binding.toolbar.setActionRightVisibility(if (isModalPremium) View.VISIBLE else View.GONE)

        binding.apply {
            launchStateCollector()
            updatePurchaseButtons()
            toolbar.setTextTitleToolbar(getString(R.string.ss03ChangePlanTitle))

            premiumHeader.setShowImage(isJapanRegion())
            // Cleared first so inflating again never stacks a second feature list.
            featuresContainer.removeAllViews()
            val layoutId = if (isJapanRegion()) R.layout.view_premium_features_jp else R.layout.view_premium_features
            layoutInflater.inflate(layoutId, featuresContainer, true)
            regionNotice.isVisible = isJapanRegion()
            regionNotice2.isVisible = isJapanRegion()
            restoreButton.setStyledText(getString(R.string.ss03RestorePremiumPlanTitle))
            restoreButton2.setStyledText(getString(R.string.ss03RestorePremiumPlanTitle))
            privacyPolicy.setStyledText(getString(R.string.ss03PrivacyPolicy))
            termsOfService.setStyledText(getString(R.string.ss03TermOfService))
            privacyPolicy2.setStyledText(getString(R.string.ss03PrivacyPolicy))
            termsOfService2.setStyledText(getString(R.string.ss03TermOfService))

            // The "later" buttons appear only in the Japan region, and then only for onboarding or
            // a scheduled launch.
            val shouldShowEntryPoint = isJapanRegion() &&
                    (arguments?.getBoolean("EXTRA_KEY_IS_ONBOARDING_PAYWALL", false) == true ||
                            getTriggerSource() == "scheduled_launch")

            listOf(laterButton, laterButton2, laterButton3).forEach { textView ->
                textView.isVisible = shouldShowEntryPoint
                textView.setStyledText(getString(R.string.laterButtonLabelOnTutorial))
            }

            if (shouldShowEntryPoint) {
                // With the "later" buttons shown, the bottom container loses its bottom margin.
                val params = bottomContainer.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = 0
                bottomContainer.layoutParams = params
            }
        }
        binding.rootLayout.systemBarListener(PaywallBindingListener(binding, this, 1))
        binding.apply {
            // Each listener gets a fixed index that selects its action. Duplicated views share one
            // index so every copy acts the same, and every click is debounced by 400 ms.
            planOptions.annualPlanCard.clickWithDebounce(400L, PaywallClickListener(this@PaywallFragment, 4))
            planOptions.monthlyPlanCard.clickWithDebounce(400L, PaywallClickListener(this@PaywallFragment, 7))
            planOptions2.annualPlanCard.clickWithDebounce(400L, PaywallClickListener(this@PaywallFragment, 8))
            planOptions2.monthlyPlanCard.clickWithDebounce(400L, PaywallClickListener(this@PaywallFragment, 9))
            toolbar.setOnClickLeftIcon(PaywallAction(this@PaywallFragment, 2))
            toolbar.setOnClickRightIcon(PaywallAction(this@PaywallFragment, 1))
            listOf(laterButton, laterButton2, laterButton3).forEach {
                it.clickWithDebounce(400L, PaywallClickListener(this@PaywallFragment, 0))
            }
            listOf(privacyPolicy, privacyPolicy2).forEach {
                it.clickWithDebounce(400L, PaywallClickListener(this@PaywallFragment, 1))
            }
            listOf(termsOfService, termsOfService2).forEach {
                it.clickWithDebounce(400L, PaywallClickListener(this@PaywallFragment, 2))
            }
            listOf(purchaseCard, purchaseCard2, purchaseCard3).forEach {
                it.clickWithDebounce(400L, PaywallBindingListener(this, this@PaywallFragment, 0))
            }
            restoreButton.clickWithDebounce(400L, PaywallClickListener(this@PaywallFragment, 5))
            restoreButton2.clickWithDebounce(400L, PaywallClickListener(this@PaywallFragment, 6))
        }
        viewStartTime = System.currentTimeMillis()
        val plan = preferenceStore.getPricePlan("KEY_PRICE_ANNUAL_PLAN")
        firebaseAnalytics.logEventWithParams("paywall_viewed", PaywallEventParams(1, this, plan))
    }

    override fun onPurchaseStatusChanged(status: PurchaseState, isUpdated: Boolean) {
        // Recorded before the attachment check, so a result that arrives late still stops the
        // dismiss event.
        if (status == PurchaseState.CHECKED_PURCHASED) purchaseCompleted = true
        // Callbacks may still arrive after the fragment has been detached.
        if (!isAdded || context == null) return
        preferenceStore.setPremiumState(status)
        viewModel.secondState.value = status.code
        // The success dialog shows only when isUpdated is set, not for every CHECKED_PURCHASED
        // report.
        if (status == PurchaseState.CHECKED_PURCHASED && isUpdated)
            context?.showNoticeDialog(
                title = null,
                message = getString(R.string.ss03PurchaseSuccess),
                callback = {}
            )
        // Re-reads the status that was just stored, so the restore buttons match it.
        updatePurchaseButtons()
    }

    override fun onRestoreResult(isSuccess: Boolean) {
        context?.showNoticeDialog(
            title = getString(R.string.notice_title),
            message = if (isSuccess) getString(R.string.restore_purchase_complete)
            else getString(R.string.restore_failed),
            callback = {}
        )
    }

    override fun onValidateReceiptError() {
        context?.showNoticeDialog(
            title = null,
            message = getString(R.string.ss03ValidateReceiptError),
            callback = {}
        )
    }

    override fun onPlanUpdated() {
    }

    /** Fills the plan cards from the stored prices (MainActivity, once its helper has stored them). */
    fun refreshPaywall() {
        lifecycleScope.launch { DispatchingSuspendLambda(this@PaywallFragment, null, 24).invokeSuspend(Result.success(Unit)) }
    }

    override fun onPurchaseResult(result: PurchaseResult, error: String?) {
        firebaseAnalytics.logEvent(Bundle().apply {
            putString("trigger", getTriggerSource())
            putString("plan_type", selectedPlanType.value)
            putString("result", result.value)
            // error_code is added only when an error string is present.
            error?.let { putString("error_code", it) }
            putTriggerArgs(this)
        }, "paywall_purchase_result")
    }

    fun getTriggerSource(): String =
        arguments?.getString("EXTRA_KEY_PAYWALL_TRIGGER")
            ?: "settings"

    fun putTriggerArgs(bundle: Bundle) {
        // feature_name is logged only for the "feature_lock" trigger.
        if (getTriggerSource() == "feature_lock") {
            arguments?.getString("EXTRA_KEY_PAYWALL_FEATURE_NAME")
                ?.let { bundle.putString("feature_name", it) }
        }
    }

    override fun onDestroyView() {
        // Nothing is logged on a configuration change. A null activity skips the check, so
        // requireActivity cannot throw here.
        if (!dismissSent && !purchaseCompleted &&
            (activity == null || !requireActivity().isChangingConfigurations)
        ) {
            dismissSent = true
            // Source priority: explicit dismissSource, then the parent sheet's closeSource, then
            // SYSTEM_BACK.
            val source = dismissSource
                ?: (parentFragment as? MainBottomSheet)?.sheetState
                ?: CloseSource.SYSTEM_BACK
            firebaseAnalytics.logEventWithParams("paywall_dismissed", PaywallEventParams(2, this, source))
        }
        super.onDestroyView()
        // An empty result is posted on every view teardown, configuration changes included.
        parentFragmentManager.setFragmentResult("REQUEST_KEY_SUBS_RESULT", Bundle())
        if (::purchase.isInitialized) {
            purchase.scope.cancel()
            // The static hooks are cleared so the helper cannot call into a destroyed view.
            ChunkedMediaHelper.activeCallback = null
            ChunkedMediaHelper.activeListener = null
        }
        loadJob?.cancel()
        loadJob = null
        if (arguments?.getBoolean("KEY_PREMIUM_OFFER_EXTRA", false) == true) {
            (activity as? MainActivity)?.let { activity ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    !activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                ) {
                    activity.requestPermissions(
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        0
                    )
                }
                activity.requestConsentInfo()
            }
        }
    }

    fun launchStateCollector() {
        // The previous load is cancelled so only one ever writes annualPlan.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch(Dispatchers.Main) {
            annualPlan = preferenceStore.getPricePlan("KEY_PRICE_ANNUAL_PLAN")
            updatePlanSelection(selectedPlanType == PlanType.YEARLY)
        }
    }

    fun updatePlanSelection(isAnnual: Boolean) {
        // Both plan option groups are kept in the same selection state.
        binding.planOptions.apply {
            annualPlanLayout.isSelected = isAnnual
            monthlyPlanLayout.isSelected = !isAnnual
        }

        binding.planOptions2.apply {
            annualPlanLayout.isSelected = isAnnual
            monthlyPlanLayout.isSelected = !isAnnual
        }
        binding.apply {
            listOf(purchaseLabel, purchaseLabel2, purchaseLabel3).forEach {
                it.text = getString(
                    if (isAnnual && annualPlan.freeTrialDay == 0) R.string.ss03StartAnnualPlan
                    else if (isAnnual) R.string.ss03PurchaseTitle else R.string.ss03StartMonthlyPlan
                )
            }
            listOf(trialLabel, trialLabel2, trialLabel3).forEach {
                // INVISIBLE rather than GONE, so the trial label keeps its space and the layout
                // does not shift.
                it.visibility = if (isAnnual && annualPlan.freeTrialDay != 0) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    fun updatePurchaseButtons() {
        listOf(binding.restoreButton, binding.restoreButton2).forEach {
            // Restore is enabled only when the stored status equals 2. Otherwise it is disabled
            // and drawn at half opacity.
            it.isEnabled = preferenceStore.getPremiumState() == 2
            it.alpha = if (preferenceStore.getPremiumState() == 2) 1f else 0.5f
        }
    }

    fun showPrices(isShown: Boolean) {
        // Both plan blocks keep their space while hidden, so showing the prices does not move the layout.
        listOf(binding.planOptions.rootView, binding.planOptions2.rootView).forEach {
            it.visibility = if (isShown) View.VISIBLE else View.INVISIBLE
        }
    }

    fun formatPlanPrice(price: Double, plan: DataPricePlan, periodRes: Int): String {
        // Formatted price, a space, then the period text from periodRes.
        return "${price.formatCurrencyWithSymbol(plan.priceCurrencyCode, plan.formatPrice.splitCurrencyFormat())} ${getString(periodRes)}"
    }

    fun isJapanRegion(): Boolean = DateSelectionUtils.isJapaneseLanguage(preferenceStore.getLanguageIndex())

    fun highlightPrices(input: String): SpannableString {
        // Only the first run of digits, dots and commas is styled. In "USD 1,200.00 / year" the
        // span covers indices 4 to 12 (end exclusive), that is "1,200.00". With no match the text
        // stays unstyled.
        val priceRegex = Regex("[\\d.,]+")
        val matchResult = priceRegex.find(input)
        val spannable = SpannableString(input)
        matchResult?.let { match ->
            spannable.setSpan(
                TextAppearanceSpan(requireContext(), R.style.CustomTextAppearance),
                match.range.first,
                (match.range.last + 1),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
