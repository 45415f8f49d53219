/*
 * Hosts the calendar's main screen. In onCreate it sets up billing, consent, ads, review prompts
 * and navigation. It then routes incoming intents (date selection, external add-event requests,
 * deep links) to the CalendarFragment found inside the nav host. Navigation mostly goes through
 * getCalendarFragment and ScreenNavigator with a Bundle of string keys, so those helpers do
 * nothing when the nav host's first child is not a CalendarFragment. The mutable fields
 * popupWindow, dialog, alertDialog, bannerAd and adFragment are set in one place and dismissed or
 * rebuilt in others. onCreate registers a time-change receiver and binds this activity into the
 * application object, and onDestroy undoes both.
 */
package com.fenbevik.my.calendar.views.main

import actions.DeleteRecurringEventAction
import ads_mobile_sdk.g8_2
import ads.AdRequest as BannerRequest
import ads.BannerAdView
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.t_2
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import billing.BillingUtils
import bindingdelegates.viewBinding
import calendarutil.CalendarHelper as CalendarUtils
import app.calendar.ui.DayDetailFragment
import app.calendar.ui.HorizontalCalendarFragment
import app.calendar.ui.MonthEventsFragment
import calendarviews.ScrollToDateRunnable
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.MyCalendarApplication
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.databinding.ActivityMainBinding
import com.fenbevik.my.calendar.views.month.CalendarFragment
import com.moloco.sdk.internal.ilrd.m_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.InAppMessageType
import common.AdCache
import app.analytics.AnalyticsTracker
import common.CustomerInfoReceiver
import app.analytics.DayColorType
import common.EntitlementStatus
import common.InputEventCallback
import app.analytics.PurchaseCallbacks
import app.analytics.PurchaseState
import common.PurchaseStatus
import common.WindowSizeClass
import dialogs.ConfirmDialog
import extensions.ActivityExtensions
import app.calendar.input.EventUpdater
import app.calendar.input.InputEventBackPressCallback
import insets.WindowInsetsUtils
import javax.inject.Inject
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.ProFitXSDK
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import lifecycleutils.FlowCollectTask
import mainscreen.BaseActivity
import mainscreen.ConsentUpdateFailureListener
import mainscreen.ConsentUpdateSuccessListener
import mainscreen.ContextAvailableHandler
import app.calendar.eventsheet.EventDetailBottomSheet
import app.calendar.eventsheet.EventMenuActions as EventMenuAction
import app.calendar.eventsheet.MainActivityCallbacks as MainActivityAction
import app.calendar.eventsheet.MainBindingInflater
import app.calendar.eventsheet.MainViewModel
import mainscreen.ObserverWrapper
import navutils.NavControllerUtils
import app.subscription.PaywallFragment
import playbilling.BillingConnectionListener
import app.network.EventReceiver
import screennav.ScreenNavigator
import app.cache.sync.AppUtils
import app.cache.sync.ChunkedMediaHelper
import app.util.getWindowSizeClass
import support.InputEventCallbackHolder
import app.calendar.sync.SettingsViewModel
import app.calendar.util.DateUtils as TimeUtils
import uiactions.DialogAction
import uiactions.InsetsApplier
import java.util.Calendar

/**
 * onCreate assigns this instance to billingUtils.event, and the PurchaseCallbacks overrides below
 * react to purchase and restore outcomes.
 */
@Suppress("PrivatePropertyName")
class MainActivity : BaseActivity(0), InputEventCallback, PurchaseCallbacks {

    @Inject
    lateinit var firebaseAnalyticsUtils: AnalyticsTracker
    /**
     * Holds an add-event intent that came through onNewIntent before the tutorial was marked done;
     * this class only stores it.
     */
    var pendingIntent: Intent? = null
    lateinit var navController: NavController
    var dialog: Dialog? = null

    var alertDialog: ConfirmDialog? = null
    /**
     * Set by showEventPopup and dismissed by deleteEvent, copyEvent and handleBackPress, so those
     * calls close whichever event popup is open.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Filled only once requestConsentInfo has run; before that it is null and the safe call in
     * that method is the only use.
     */
    private var consentInformation: ConsentInformation? = null
    /**
     * Rebuilt by onCreate, loadAds and clearTransientViews, and null whenever the view model says
     * ads should not show.
     */
    var bannerAd: BannerAdView? = null

    companion object {
        /**
         * Opens the subscription screen as a modal premium offer through the calendar fragment; if
         * no CalendarFragment is found, nothing happens.
         */
        fun openPaywall(
            activity: MainActivity,
            scheduledAt: String?,
            scheduledCount: Int? = null,
            isFromOnboarding: Boolean = false,
        ) {
            activity.getCalendarFragment()?.let { fragment ->
                ScreenNavigator.navigate(fragment, DayColorType.SUBSCRIPTION, Bundle().apply {
                    putBoolean("EXTRA_KEY_IS_MODAL_PREMIUM", true)
                    putBoolean(
                        "KEY_PREMIUM_OFFER_EXTRA",
                        true
                    )
                    putBoolean(
                        "EXTRA_KEY_IS_ONBOARDING_PAYWALL",
                        isFromOnboarding
                    )
                    putString(
                        "EXTRA_KEY_PAYWALL_TRIGGER",
                        scheduledAt
                    )
                    // The count key is only written when a count is given, so a receiver can tell
                    // a missing count apart from zero.
                    if (scheduledCount != null) {
                        putInt(
                            "EXTRA_KEY_PAYWALL_SCHEDULED_COUNT",
                            scheduledCount
                        )
                    }
                })
            }
        }
    }

    val binding: ActivityMainBinding by viewBinding(MainBindingInflater)
    val mainViewModel: MainViewModel by viewModels()
    val calendarViewModel: app.calendar.ui.CalendarViewModel by viewModels()
    private val themeViewModel: SettingsViewModel by viewModels()
    private val subscriptionViewModel: EventUpdater by viewModels()
    /**
     * Listens for time, time-zone and date changes between registerReceiver in onCreate and
     * unregisterReceiver in onDestroy.
     */
    private val timeChangeReceiver = EventReceiver(this, 2)
    @Inject
    lateinit var billingUtils: BillingUtils
    /**
     * When set, clearTransientViews rebuilds its bottom sheet and reloads its rectangle ad.
     */
    var adFragment: EventDetailBottomSheet? = null
    /**
     * Built in onCreate and used in onResume, so it relies on the normal order in which onCreate
     * runs first.
     */
    private lateinit var purchaseRevenueCat: ChunkedMediaHelper
    /**
     * Selects the day in the calendar view model, then posts the scroll to the container's message
     * queue instead of running it inline, so it runs after the current work on the main thread.
     */
    fun selectDate(time: Long) {
        getCalendarFragment()?.let {
            it.calendarViewModel.selectDay(time)
            val handler = it.binding.calendarContainer
            handler.post(ScrollToDateRunnable(it, time, 1))
        }
    }


    /**
     * The context-available listener fires before onCreate, which is ComponentActivity's rule for
     * these listeners.
     */
    init {
        injected = false
        addOnContextAvailableListener(ContextAvailableHandler(this, 0))
    }

    /**
     * Returns true only when the two stored states are not both nonzero and the preference is
     * false. With the preference at its default of true, the result is false.
     */
    fun shouldShowPaywallOnAdd(): Boolean {
        val isBraveProEnabled =
            getSharePreferenceStore().getRemovedAdsState() != 0 && getSharePreferenceStore().getPremiumState() != 0
        val showPaywallOnAdd =
            getSharePreferenceStore().prefs.getBoolean("KEY_SHOW_EVENT_DETAIL_AFTER_ADD", true)
        return !isBraveProEnabled && !showPaywallOnAdd
    }

    /**
     * Sends one event, serialized as a JSON list, to the given screen through the calendar
     * fragment.
     */
    fun goToScreenWithEvent(
        screen: DayColorType,
        event: EventEntity
    ) {
        val bundle = Bundle()
        // Works on a copy so that the all-day truncation below never changes the caller's event.
        val mEventDraft = event.copy()

        if (mEventDraft.isAllDay) {
            // All-day events have both ends converted to local time and truncated to the start of
            // their day before serializing.
            val startCalendar = CalendarUtils.toLocalCalendar(TimeUtils.toCalendar(event.startTime, false))
            CalendarUtils.truncateToDay(startCalendar)
            mEventDraft.startTime = startCalendar.timeInMillis
            val endCalendar = CalendarUtils.toLocalCalendar(TimeUtils.toCalendar(event.endTime, false))
            CalendarUtils.truncateToDay(endCalendar)
            mEventDraft.endTime = endCalendar.timeInMillis
        }
        // The list always holds exactly one element; each field copied into it comes from the same
        // draft.
        val listString = Json.encodeToString(
            ListSerializer(EventEntity.serializer()),
            arrayListOf(mEventDraft).map { item ->
                item.copy(
                    title = mEventDraft.title,
                    color = mEventDraft.color,
                    alert = mEventDraft.alert,
                    place = mEventDraft.place,
                    url = mEventDraft.url,
                    note = mEventDraft.note,
                )
            }
        )
        bundle.putString("EXTRA_KEY_LIST_EVENT_MULTIPLE", listString)
        // The start-time extra is taken from the original event, not from the truncated draft, so
        // for all-day events it may differ from the draft's start.
        bundle.putLong(
            "EXTRA_KEY_TIME_START_EVENT_MULTIPLE",
            TimeUtils.toCalendar(event.startTime, false).timeInMillis
        )
        // An event without an id is sent as 0L.
        bundle.putLong("EXTRA_KEY_EVENT_ID", event.id ?: 0L)
        bundle.putString("EXTRA_KEY_GO_TO_SCREEN_EVENT_NAME", screen.name)
        getCalendarFragment()?.let {
            ScreenNavigator.navigate(it, screen, bundle)
        }
    }

    /**
     * Asks the consent SDK to refresh, with no under-age tag. Success and failure are handled by
     * the two listener objects passed in.
     */
    fun requestConsentInfo() {
        val paramss = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this@MainActivity)
        consentInformation?.requestConsentInfoUpdate(
            this@MainActivity,
            paramss,
            ConsentUpdateSuccessListener(this),
            ConsentUpdateFailureListener(0)
        )
    }

    /**
     * Keeps the returned popup in popupWindow so that later delete, copy or back actions can
     * dismiss it; the four menu actions differ only by index 0 to 3.
     */
    fun showEventPopup(
        view: View,
        event: EventEntity
    ) {
        popupWindow = AppUtils.showEventActionPopup(
            this,
            view,
            event,
            false,
            EventMenuAction(this, event, 0),
            EventMenuAction(this, event, 1),
            EventMenuAction(this, event, 2),
            EventMenuAction(this, event, 3)
        )
    }

    /**
     * Turns a calendar provider insert or edit intent into the AddEvent input screen. Missing text
     * extras become empty strings and the all-day flag defaults to false.
     */
    private fun addEventFromIntent(intent: Intent) {
        // 1. Get Data
        val title = intent.getStringExtra(CalendarContract.Events.TITLE) ?: ""
        val description = intent.getStringExtra(CalendarContract.Events.DESCRIPTION) ?: ""
        val location = intent.getStringExtra(CalendarContract.Events.EVENT_LOCATION) ?: ""

        // Absent begin or end times arrive as -1L and are passed on unchanged under the edit-event
        // keys.
        val beginTime = intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, -1L)
        val endTime = intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, -1L)
        val allDay = intent.getBooleanExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)

        // 2. Create Bundle
        val bundle = Bundle()
        bundle.putString(CalendarContract.Events.TITLE, title)
        bundle.putString(CalendarContract.Events.DESCRIPTION, description)
        bundle.putString(CalendarContract.Events.EVENT_LOCATION, location)
        bundle.putBoolean(CalendarContract.Events.ALL_DAY, allDay)

        bundle.putLong("EXTRA_KEY_START_TIME_MILLIS_EDIT_EVENT", beginTime)
        bundle.putLong("EXTRA_KEY_END_TIME_MILLIS_EDIT_EVENT", endTime)

        // 3. Navigate
        bundle.putString(
            "EXTRA_KEY_GO_TO_SCREEN_EVENT_NAME",
            "AddEvent"
        )
        // Marks the request as external, so the input screen can tell it apart from an add started
        // inside the app.
        bundle.putBoolean("EXTRA_KEY_IS_EXTERNAL_ADD", true)
        getCalendarFragment()?.let { fragment ->
            ScreenNavigator.navigate(fragment, DayColorType.INPUT, bundle)
        }
    }

    /**
     * Events with an empty or null repeat rule get a single confirm dialog. Recurring events get a
     * choice between this occurrence and all future ones. onComplete is handed to the chosen
     * action.
     */
    fun deleteEvent(
        mEvent: EventEntity,
        onComplete: () -> Any?,
    ) {
        if (mEvent.rRuleRepeat.isNullOrEmpty()) {
            d_2.w0(
                this,
                getString(R.string.delete_event),
                getString(R.string.delete),
                getString(R.string.cancel),
                DialogAction(8),
                m_2(5, this, mEvent, onComplete)
            )
        } else {
            d_2.A0(
                this,
                getString(R.string.delete_this_event_only),
                getString(R.string.delete_all_future_events),
                getString(R.string.delete),
                DeleteRecurringEventAction(
                    4,
                    this,
                    mEvent,
                    onComplete
                )
            )
        }
        // Runs right after the dialog is shown, whatever the user later picks.
        popupWindow?.dismiss()
    }

    /** Builds the banner again once ads may show. */
    fun loadAds() {
        bannerAd = createBannerAd()
    }

    /**
     * Returns null without building anything when the view model says ads should not show.
     */
    private fun createBannerAd(): BannerAdView? {
        if (!getMainViewModel().shouldShowAds()) return null
        val bannerAdView = BannerAdView(this)
        val adUnitId = getString(R.string.ads_adaptive_inline_id_banner)
        // On non-compact windows the width is 70% of the screen divided by display density; for
        // example 1120 / 2.0 gives 560. Compact windows pass null.
        val adSize = ActivityExtensions.createInlineAdSize(
            this,
            true,
            if (getWindowSizeClass() != WindowSizeClass.COMPACT) {
                (AppUtils.screenWidthPercent(this, 0.7) / resources.displayMetrics.density).toInt()
            } else null,
            250
        )

        val adRequest = BannerRequest(
            adUnitId,
            LinkedHashSet(),
            null,
            LinkedHashMap(),
            Bundle(),
            HashSet(),
            HashSet(),
            LinkedHashMap(),
            null,
            adSize,
            listOf(adSize),
            null,
            false
        )
        // Loads under the key "event_detail_rectangle", the same key clearTransientViews removes
        // from AdCache before rebuilding.
        AdCache.load(
            bannerAdView, adRequest, InputEventCallbackHolder(
                16,
                "event_detail_rectangle", firebaseAnalyticsUtils
            )
        )
        return bannerAdView
    }

    /**
     * Startup order matters: restored fragments are removed before setContentView, billing and
     * purchase info are fetched, and then the tutorial flag decides between the tutorial and
     * handling the launch intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as? MyCalendarApplication)?.runningMainActivity = this
        billingUtils.event = this
        // Drop fragments restored from a previous instance
        val fm = supportFragmentManager
        // Runs before setContentView, so the nav host inflated from the layout is not among the
        // removed fragments; allowStateLoss lets the commit run even after state was saved.
        fm.commitNow(allowStateLoss = true) {
            for (f in fm.fragments) {
                remove(f)
            }
        }
        // Only when both stored states are nonzero, the same test used in shouldShowPaywallOnAdd.
        if (getSharePreferenceStore().getRemovedAdsState() != 0 && getSharePreferenceStore().getPremiumState() != 0) {
            ProFitXSDK.init(this)
        }
        setContentView(binding.root)
        bannerAd = createBannerAd()
        purchaseRevenueCat = ChunkedMediaHelper(this, this, getSharePreferenceStore())
        val selectedColorId = themeViewModel.getThemeColor()
        AppUtils.applySystemBarColor(this, window, selectedColorId, true)
        val billingClient = billingUtils.billingClient
        // Queries purchases at once if the billing client is connected; otherwise the connection
        // listener takes over once setup finishes.
        if (billingClient.isReady) {
            billingUtils.queryPurchases(3)
        } else {
            billingClient.startConnection(BillingConnectionListener(billingUtils, 3, 5))
        }
        // The receiver gets customer info from cache when present, otherwise from the network.
        Purchases.sharedInstance.getCustomerInfo(
            CacheFetchPolicy.CACHED_OR_FETCHED,
            CustomerInfoReceiver(purchaseRevenueCat, 1)
        )
        navController = findNavController(R.id.nav_host_fragment)
        val mainBinding = binding
        WindowInsetsUtils.applyInsets(mainBinding.root, InsetsApplier(mainBinding, 3))
        // Until the tutorial is done, the launch intent, consent request and notification
        // permission are all skipped.
        if (!getSharePreferenceStore().prefs.getBoolean("KEY_IS_DONE_TUTORIAL", false)) {
            // Skips the navigation if the current destination's label already equals the text-size
            // title, so the tutorial screen is not stacked twice.
            if (navController.currentDestination?.label != getString(R.string.text_size_title)) {
                NavControllerUtils.navigateSafely(navController, R.id.chooseTextSizeFragment, Bundle().apply {
                    putBoolean(
                        "EXTRA_KEY_TUTORIAL",
                        true
                    )
                })
            }
        } else {
            handleLaunchIntent(intent)
            requestConsentInfo()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above, asks for notification permission only while no rationale is
                // due.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
                }
            }
        }
        val reviewDialogFlow = getMainViewModel().showReviewDialog
        // Collects the view model's review flag for the activity's lifetime; the counter below may
        // set that flag to true.
        lifecycleScope.launch(block = FlowCollectTask(reviewDialogFlow, MainActivityAction(this, 0), null, 0))

        // Count app opens; once 24 hours have passed, every fifth open asks for the review dialog
        val viewModel = getMainViewModel()
        val store = viewModel.preferenceStore
        val needShowDialogReview = store.prefs.getBoolean("KEY_NEED_SHOW_DIALOG_REVIEW", true)
        val reviewBaseTime = store.getReviewBaseTime()
        val countOpenApp = store.prefs.getInt("KEY_TIME_OPEN_APP", 0) + 1
        // Traces: base time two days ago, stored count 9, then this open is 10, the 24 hours have
        // passed, 10 is stored, and 10 % 5 == 0 sets the flag. Within the 24 hours with a stored
        // count of 4, this open is 5. The first test fails and the deadline has not passed, so
        // nothing is stored and the count stays at 4.
        if (needShowDialogReview) {
            val afterOneDay = Calendar.getInstance().apply {
                timeInMillis = reviewBaseTime
                add(Calendar.HOUR_OF_DAY, 24)
            }
            if (!Calendar.getInstance().after(afterOneDay) && countOpenApp < 5) {
                store.prefs.edit().putInt("KEY_TIME_OPEN_APP", countOpenApp).apply()
            } else {
                val deadline = Calendar.getInstance().apply {
                    timeInMillis = reviewBaseTime
                    add(Calendar.HOUR_OF_DAY, 24)
                }
                if (Calendar.getInstance().after(deadline)) {
                    store.prefs.edit().putInt("KEY_TIME_OPEN_APP", countOpenApp).apply()
                    if (countOpenApp % 5 == 0) {
                        viewModel.showReviewDialog.value = true
                    }
                }
            }
        }

        val tutorialDoneState = themeViewModel.tutorialDoneState
        // Collects the tutorial-done state so the handler runs when the tutorial finishes.
        lifecycleScope.launch(block = FlowCollectTask(tutorialDoneState, MainActivityAction(this, 2), null, 0))
        (application as? MyCalendarApplication)?.queueEventLiveEvent?.observe(
            this,
            ObserverWrapper(0, MainActivityAction(this, 3))
        )
        // Registers a back callback tied to this lifecycle; handleBackPress reports whether a
        // sheet was closed.
        onBackPressedDispatcher.addCallback(this, InputEventBackPressCallback(this, 2))
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_DATE_CHANGED)
        }
        registerReceiver(timeChangeReceiver, filter)

        // Check if we need ask app rating
        if (getSharePreferenceStore().prefs.getBoolean("KEY_NEED_SHOW_OS_REVIEW_NEXT_LAUNCH", false)) {
            // The flag is cleared before the review flow is requested, so one set flag yields at
            // most one request.
            getSharePreferenceStore().prefs.edit { putBoolean("KEY_NEED_SHOW_OS_REVIEW_NEXT_LAUNCH", false) }
            val manager = ReviewManagerFactory.create(applicationContext ?: this)
            val task = manager.requestReviewFlow()
            task.addOnCompleteListener(
                g8_2(
                    13,
                    manager,
                    this
                )
            )
        }
    }

    /**
     * Undoes onCreate's setup: closes the billing connection, cancels its scope and unregisters
     * the receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        billingUtils.billingClient.endConnection()
        billingUtils.scope.cancel()
        unregisterReceiver(timeChangeReceiver)
        (application as? MyCalendarApplication)?.let {
            it.mainActivityDestroyed = true
            // The identity check keeps a newer activity that already registered itself from being
            // cleared.
            if (it.runningMainActivity === this) it.runningMainActivity = null
        }
    }

    override fun onError(message: String) {
    }

    /**
     * Calendar event insert or edit intents are handled here or deferred, widget date actions go
     * to handleLaunchIntent, and anything else is tried as a deep link.
     */
    override fun onNewIntent(intent: Intent) {
        when (intent.action) {
            Intent.ACTION_INSERT, Intent.ACTION_EDIT -> {
                if (intent.type == "vnd.android.cursor.item/event") {
                    if (getSharePreferenceStore().prefs.getBoolean("KEY_IS_DONE_TUTORIAL", false)) {
                        // Returns to the graph's start destination first, so the add screen is
                        // opened from the calendar.
                        navController.navigate(
                            navController.graph.startDestinationId, null,
                            navOptions(MainActivityAction(this, 4))
                        )
                        addEventFromIntent(intent)
                    } else {
                        // Before the tutorial is done the intent is only stored, not acted on.
                        pendingIntent = intent
                    }
                }
            }

            "ACTION_SELECT_TODAY", "ACTION_SELECT_TOMORROW", "Select" -> {
                handleLaunchIntent(intent)
            }

            else -> {
                navController.handleDeepLink(intent)
            }
        }
        // The superclass call runs after the intent has been routed.
        super.onNewIntent(intent)

    }

    /**
     * Each resume asks the purchases SDK to show any pending billing-issue message.
     */
    override fun onResume() {
        super.onResume()
        purchaseRevenueCat.run {
            Purchases.sharedInstance.showInAppMessagesIfNeeded(
                this@MainActivity,
                listOf(InAppMessageType.BILLING_ISSUES)
            )
        }
    }

    /**
     * Resizes the illustration in an open dialog to 20% of screen height, drops the cached
     * rectangle ad, rebuilds the banner, and refreshes the event-detail sheet and its ad.
     */
    override fun clearTransientViews() {
        dialog?.let {
            if (it.isShowing) {
                val params = it.findViewById<ImageView?>(R.id.imgIllust)?.layoutParams
                it.findViewById<ImageView?>(R.id.imgIllust)?.layoutParams = params?.also { p ->
                    p.height = AppUtils.screenHeightPercent(it.context, 0.2)
                }
                d_2.u0(it)
            }
        }
        // Removing the cache entry first makes the next load under this key start fresh.
        AdCache.ads.remove("event_detail_rectangle")
        bannerAd = createBannerAd()
        adFragment?.let {
            it.dialog?.let { placeholder ->
                it.setupBottomSheet(placeholder)
            }
            it.binding.llAdsRectangle.removeAllViews()
            it.showRectangleAd()
        }
    }

    /**
     * Re-runs the same dialog helper for whichever of the two dialogs is showing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dialog?.let {
            if (it.isShowing) {
                d_2.u0(it)
            }
        }
        alertDialog?.let {
            if (it.isShowing) {
                d_2.u0(it)
            }
        }
    }

    override fun onPaywallResult(
        status: PurchaseState,
        location: String,
    ) {
    }

    override fun onBillingUnavailable() {

    }

    /**
     * Saves the new state, pushes its code into the view model, then forwards it to a
     * PaywallFragment if one is open.
     */
    override fun onPurchaseStateChanged(state: PurchaseStatus, isSnapshot: Boolean) {
        getSharePreferenceStore().setPremiumState(state)
        getMainViewModel().secondState.value = state.code
        // The paywall is found by its class simple name as tag in the current fragment's child
        // manager; if it is absent the result is null and the forward is skipped.
        val paywallFragment = ActivityExtensions.findCurrentFragment(this)
            ?.childFragmentManager
            ?.findFragmentByTag(PaywallFragment::class.java.simpleName)
            as? PaywallFragment

        paywallFragment?.onPurchaseStatusChanged(state, isSnapshot)


    }

    override fun onAdsEnabledChanged(enabled: Boolean) {
    }

    /**
     * Shows a notice whose text depends on whether the restore succeeded.
     */
    override fun onRestoreCompleted(success: Boolean) {
        d_2.v0(
            this,
            getString(R.string.notice_title),
            getString(if (success) R.string.restore_purchase_complete else R.string.restore_failed),
            DialogAction(12)
        )
    }

    /**
     * Refreshes an open PaywallFragment, found by the same tag lookup as in
     * onPurchaseStateChanged.
     */
    override fun onPaywallRefresh() {
        val paywallFragment = ActivityExtensions.findCurrentFragment(this)
            ?.childFragmentManager
            ?.findFragmentByTag(PaywallFragment::class.java.simpleName)
            as? PaywallFragment

        paywallFragment?.refreshPaywall()

    }

    override fun onEntitlementUpdated(entitlement: EntitlementStatus) {
        lifecycleScope.launch(block = t_2(entitlement, this, null, 25))
    }


    /**
     * Returns true when an open sheet in the calendar's current child fragment was dismissed,
     * letting the back callback stop there.
     */
    fun handleBackPress(): Boolean {
        var hasTransientDismissed = false
        val fragment = getCalendarFragment()
        fragment?.let {
            when (val hiddenFrag = it.currentFragment) {

                is DayDetailFragment -> {
                    // A translationY of 0 means the header sheet is showing; in that case the
                    // popup is dismissed and the sheet is animated closed.
                    if ((hiddenFrag.binding.headerBinding.rootView as ConstraintLayout).translationY == 0f) {
                        (hiddenFrag.activity as? MainActivity)?.popupWindow?.dismiss()
                        hiddenFrag.animateSheet(true)
                    }
                    // Reads translationY again after animateSheet, so the result depends on that
                    // value at this moment.
                    hasTransientDismissed =
                        (hiddenFrag.binding.headerBinding.rootView as ConstraintLayout).translationY == 0f
                }

                is HorizontalCalendarFragment -> {
                    // Any sibling MonthEventsFragment whose input sheet sits at translationY 0
                    // triggers hiding the sheets of all of them.
                    val fragments = hiddenFrag.parentFragmentManager.fragments
                    if (fragments.any { frag ->
                            val monthEvents = frag as? MonthEventsFragment
                            monthEvents != null &&
                                (monthEvents.binding.inputBinding.rootView as ConstraintLayout).translationY == 0f
                        }
                    ) {
                        (hiddenFrag.activity as? MainActivity)?.popupWindow?.dismiss()
                        fragments.forEach { (it as? MonthEventsFragment)?.setBottomSheetHidden(true) }
                        hasTransientDismissed = true
                    }
                }
            }
        }
        return hasTransientDismissed
    }

    /**
     * Opens the copy-event screen with the event's id and times; the popup is dismissed even when
     * no calendar fragment is found.
     */
    fun copyEvent(mEvent: EventEntity) {
        getCalendarFragment()?.let { fragment ->
            ScreenNavigator.navigate(fragment, DayColorType.COPY_EVENT, Bundle().apply {
                putSerializable(
                    "EXTRA_KEY_EVENT_ID",
                    mEvent.id,
                )
                putSerializable(
                    "EXTRA_KEY_START_TIME_MILLIS_EDIT_EVENT",
                    mEvent.startTime,
                )
                putSerializable(
                    "EXTRA_KEY_END_TIME_MILLIS_EDIT_EVENT",
                    mEvent.endTime,
                )
                putString(
                    "EXTRA_KEY_GO_TO_SCREEN_EVENT_NAME",
                    "CopyEvent"
                )
            })
        }

        popupWindow?.dismiss()
    }

    /**
     * Only the nav host's first child is checked; any other fragment type gives null.
     */
    fun getCalendarFragment(): CalendarFragment? {
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.fragments
            ?.firstOrNull() as? CalendarFragment
    }

    /** Opens [url] in a browser app; [title] heads the app chooser. */
    fun linkToWebPage(url: String, title: String) {
        startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)), title))
    }

    /** The system's info page for this app. */
    fun openSettingsAppInfo() = AppUtils.openAppSettings(this)

    @JvmName("mainViewModelOf")
    private fun getMainViewModel(): MainViewModel {
        return mainViewModel
    }

    /**
     * Handles widget and launcher actions and external add-event intents; a null intent does
     * nothing.
     */
    private fun handleLaunchIntent(intent: Intent?) {
        if (intent == null) return
        when (intent.action) {
            "ACTION_SELECT_TODAY" -> {
                // A time of 0L is treated as absent, and no date is selected.
                intent.getLongExtra("EXTRA_TIME_TODAY_SELECTED", 0L)
                    .takeIf { it != 0L }
                    ?.let { selectDate(it) }
            }

            "ACTION_SELECT_TOMORROW" -> {
                intent.getLongExtra("EXTRA_TIME_TOMORROW_SELECTED", 0L)
                    .takeIf { it != 0L }
                    ?.let { selectDate(it) }
            }
            "Select" -> {
                // Defaults to the current time, and selects the day without the scroll that
                // selectDate queues.
                val time = intent.getLongExtra(
                    "EXTRA_KEY_DATE_SELECTED_WIDGET",
                    Calendar.getInstance().timeInMillis
                )

                getCalendarFragment()?.calendarViewModel?.selectDay(time)
            }

            // Handle external Add Event intent
            Intent.ACTION_INSERT, Intent.ACTION_EDIT -> {
                // Only intents with the calendar event item MIME type are turned into an add-event
                // screen.
                if (intent.type == "vnd.android.cursor.item/event") {
                    // Prepare and navigate to AddEvent screen
                    addEventFromIntent(intent)
                }
            }
        }
    }
}
