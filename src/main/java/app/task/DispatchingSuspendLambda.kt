/*
 * Runs one of many unrelated coroutine bodies inside a single SuspendLambda, where caseIndex picks
 * the body and capture holds the object it works on. A caller builds an instance with a capture
 * and an index. invoke then copies it through create with a new completion and at once runs
 * invokeSuspend with a successful Unit result. Each branch returns its value directly. Each branch
 * casts capture to the type it expects, so a capture and index that do not match fail at the cast.
 * The bodies cover lifecycle and crash-handler setup, token parsing, renderer bookkeeping, disk
 * cache and image request cleanup, notification rescheduling, holiday list building, paywall
 * pricing and widget refreshes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.task

import nr.a_2 as PendingAction
import android.util.Base64
import android.view.View
import com.google.firebase.sessions.settings.SessionConfigs
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.receiver.BootCompletedReceiver
import com.fenbevik.my.calendar.receiver.ChangeTimeZoneReceiver
import com.fenbevik.my.calendar.views.calendarwidget.CalendarScheduleWidget
import com.fenbevik.my.calendar.views.calendarwidget.JobScheduleWidget
import com.fenbevik.my.calendar.views.calendarwidget.MyCalendarTwoWeeksWidget
import com.fenbevik.my.calendar.views.calendarwidget.MyCalendarWidget
import com.fenbevik.my.calendar.views.setting.design.theme.ThemeSettingFragment
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l1_2
import dates.DateSelectionUtils
import holiday.HolidayCountry
import holiday.HolidayCountryItem
import holiday.HolidayCountryViewModel
import holiday.HolidayHeaderItem
import holiday.HolidayListItem
import app.analytics.LanguageCode
import app.analytics.NotificationType
import navigation.FragmentNavigator
import app.io.PurchaseTask
import app.subscription.PaywallFragment
import app.cache.sync.AppUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.onEach
import app.ui.internal.ComposeNodeCalls
import okio.blackholeSink
import okio.buffer

/**
 * Runs one of several small coroutine bodies, chosen by [caseIndex], against the captured object.
 */
class DispatchingSuspendLambda(
    val capture: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendLambda(2, completion), nr.g_2 {

    /**
     * Builds a fresh instance that carries the same capture and caseIndex with the given
     * completion. value is ignored, so a copy differs from its source only in its completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DispatchingSuspendLambda(this.capture, completion as Continuation<Any?>, this.caseIndex)
    }

    /**
     * The arguments are used only through create, where p1 is dropped and p2 becomes the
     * completion. The copy's body then runs at once with Result.success(Unit), and its return
     * value goes back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as DispatchingSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Every branch first passes the incoming result to wr.z_2.e and then casts capture. A capture
     * of the wrong type for caseIndex ends in ClassCastException rather than a skipped case.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                wr.z_2.e(result)
                // Returns whatever the Callable yields; an exception thrown by call propagates out
                // of invokeSuspend unchanged.
                return (capture as Callable<*>).call()
            }
            1 -> {
                // Casts the b field of the captured cb.d_2 to i8.d_2, calls its a(), and returns
                // Unit.
                wr.z_2.e(result)
                ((capture as cb.d_2).b as i8.d_2).a()
                return Unit
            }
            2 -> {
                wr.z_2.e(result)
                (capture as com.moloco.sdk.acm.services.a_2).a.a()
                return Unit
            }
            3 -> {
                wr.z_2.e(result)
                val holder = capture as i8.k
                // compareAndSet flips the flag only for the first caller, so the log line and
                // addObserver happen once per holder even if this branch runs again or
                // concurrently. Later runs return Unit without touching the lifecycle.
                if ((holder.d as AtomicBoolean).compareAndSet(false, true)) {
                    com.moloco.sdk.acm.services.c_2.b(
                        "ApplicationLifecycleObserver",
                        "Start observing application lifecycle events"
                    )
                    (holder.b as androidx.lifecycle.Lifecycle).addObserver(holder.c as com.moloco.sdk.acm.services.a_2)
                }
                return Unit
            }
            4 -> {
                wr.z_2.e(result)
                // A failure anywhere in the chain below is caught and returned as an l0_2 wrapping
                // a z_2 with the exception text and -1, not thrown. Examples are a string with no
                // colon, fewer than two dot-separated pieces after it, bad Base64, or JSON without
                // a numeric exp.
                val tokenResult: com.moloco.sdk.internal.n0_2 = try {
                    // Takes the text after the first colon, splits it on dots and decodes the
                    // second piece with flag 0 (Base64.DEFAULT). For example, "k:aaa.bbb.ccc"
                    // selects "bbb".
                    val bytes = Base64.decode((capture as String).split(':')[1].split(".")[1], 0)
                    val payload = bytes.decodeToString()
                    // getLong throws when exp is absent or not numeric, which lands in the catch
                    // below.
                    val expiration = JSONObject(payload).getLong("exp")
                    val token = com.moloco.sdk.internal.bidtoken.a_2(expiration)
                    com.moloco.sdk.internal.m0_2(token)
                } catch (e: Exception) {
                    val message = e.toString()
                    val error = com.moloco.sdk.internal.z_2(message, -1)
                    com.moloco.sdk.internal.l0_2(error)
                }
                return tokenResult
            }
            5 -> {
                wr.z_2.e(result)
                val crashHandler = capture as com.moloco.sdk.internal.error.crash.b_2
                // c doubles as an installed-already marker, because the previous default handler
                // is stored there only on the first run. Without the null check, a second run
                // would store the a_2 handler already installed as its own predecessor.
                if (crashHandler.c == null) {
                    crashHandler.c = Thread.getDefaultUncaughtExceptionHandler()
                    Thread.setDefaultUncaughtExceptionHandler(com.moloco.sdk.internal.error.crash.a_2(crashHandler))
                }
                return Unit
            }
            6 -> {
                wr.z_2.e(result)
                val service = capture as bc.t_2
                // Reading the Lazy value builds the listener list on first use. Each listener is
                // then handled according to the kind of its current state value.
                for (listener in (service.d as Lazy<*>).value as List<com.moloco.sdk.internal.ilrd.l>) {
                    val state = listener.state.value as com.moloco.sdk.internal.ilrd.q_2
                    // An n_2 state is logged with its a field, and the listener is skipped without
                    // any subscribe attempt.
                    if (state is com.moloco.sdk.internal.ilrd.n_2) {
                        MolocoLogger.warn(
                            "IlrdService",
                            "Failed to subscribe to " + listener.a() + " ILRD: " + state.a
                        )
                        continue
                    }
                    if (state is com.moloco.sdk.internal.ilrd.p_2) {
                        // For a p_2 state, b() returns a Result. A failure is logged and leaves
                        // the listener out of service.e; a success records it and hands the c()
                        // flow, with service.c as scope, to cs.b1_2.u.
                        val subscription = listener.b()
                        val error = subscription.exceptionOrNull()
                        if (error != null) {
                            MolocoLogger.warn(
                                "IlrdService",
                                "Failed to subscribe to " + listener.a() + " ILRD: " + error
                            )
                        }
                        if (subscription.isSuccess) {
                            (service.e as MutableSet<Any?>).add(listener)
                            val events = listener.c()
                            // Every element of the flow passes through an IlrdEventCollector built
                            // for this service.
                            val action = bc.IlrdEventCollector(service, null, 5)
                            cs.b1_2.u(
                                events.onEach(action as suspend (Any?) -> Unit),
                                service.c as kotlinx.coroutines.CoroutineScope
                            )
                        }
                        continue
                    }
                    // An o_2 state falls through with no action. Any other state throws
                    // ads_mobile_sdk.i4_2, so the remaining listeners are not visited.
                    if (state !is com.moloco.sdk.internal.ilrd.o_2) {
                        throw ads_mobile_sdk.i4_2(0, 0)
                    }
                }
                return Unit
            }
            7 -> {
                wr.z_2.e(result)
                (capture as com.moloco.sdk.internal.services.init.InitCache).sharedPreferences.edit().clear().commit()
                return Unit
            }
            8 -> {
                wr.z_2.e(result)
                val ad = capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l0_2
                // The type computed from ad.c.a() is stored on ad.g before it is logged and
                // returned, so g holds the same value the caller receives.
                val creativeType = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.q0_2.a(ad.c.a())
                ad.g = creativeType
                MolocoLogger.debug("AggregatedFullscreenAd", "Native ad resolved creativeType: " + creativeType)
                return creativeType
            }
            9 -> {
                wr.z_2.e(result)
                return Unit
            }
            10 -> {
                wr.z_2.e(result)
                val renderer = capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2
                val tracker = renderer.j
                // tracker.d works as a one-shot list. When present, it is passed to w_2.g with
                // tracker.f and then set to null, so a later run skips that call.
                // renderer.a(c_2.a) runs either way.
                val pending = tracker.d as ArrayList<*>?
                if (pending != null) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w_2.g(tracker.f as l1_2, pending, null, 14)
                    tracker.d = null
                }
                renderer.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c_2.a)
                return Unit
            }
            11 -> {
                wr.z_2.e(result)
                // Same flow as the previous branch, reached through the renderer held in the a
                // field of m_2.
                val renderer = (capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m_2).a
                val tracker = renderer.j
                val pending = tracker.d as ArrayList<*>?
                if (pending != null) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w_2.g(tracker.f as l1_2, pending, null, 14)
                    tracker.d = null
                }
                renderer.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c_2.a)
                return Unit
            }
            12 -> {
                wr.z_2.e(result)
                val renderer = capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2
                val tracker = renderer.e
                // Here the list is passed with tracker.g. After it is cleared, a b_2 carrying
                // DisplayStarted is handed to zr.d0_2.A along with renderer.c.
                val pending = tracker.d as List<*>?
                if (pending != null) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w_2.g(tracker.g as l1_2, pending, null, 14)
                    tracker.d = null
                }
                val started = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.a_2.DisplayStarted
                zr.d0_2.A(
                    renderer.c,
                    null,
                    null,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2(renderer, started, null, 19),
                    3
                )
                return Unit
            }
            13 -> {
                // This branch and the next both call c with linear.b_2.c. The next branch calls it
                // on the a field of i0_2 instead of on capture.
                wr.z_2.e(result)
                (capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e_2)
                    .c(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.b_2.c)
                return Unit
            }
            14 -> {
                wr.z_2.e(result)
                (capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.i0_2).a
                    .c(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.b_2.c)
                return Unit
            }
            15 -> {
                // Branches 15 and 16 only invoke the captured action and return Unit, discarding
                // any result.
                wr.z_2.e(result)
                (capture as PurchaseTask).invoke()
                return Unit
            }
            16 -> {
                wr.z_2.e(result)
                (capture as PendingAction).invoke()
                return Unit
            }
            17 -> {
                wr.z_2.e(result)
                val themeSettingFragment = capture as ThemeSettingFragment
                // The window colors are applied to the main bottom sheet, if one is found, before
                // the fragment is closed. A missing sheet skips only the restyle; close always
                // runs.
                val sheet = FragmentNavigator.findMainBottomSheet(themeSettingFragment)
                if (sheet != null) {
                    sheet.setWindowColors(themeSettingFragment.sharedViewModel.getThemeStyle(), false)
                }
                FragmentNavigator.close(themeSettingFragment)
                return Unit
            }
            18 -> {
                wr.z_2.e(result)
                val cache = capture as coil.disk.DiskLruCache
                // Holding the cache's monitor keeps this pass from interleaving with other code
                // synchronized on the same cache. A cache that is not yet initialized or is
                // already closed is left untouched.
                synchronized(cache) {
                    if (!(ComposeNodeCalls.getField(cache, "initialized") as Boolean) || ComposeNodeCalls.getField(cache, "closed") as Boolean) {
                        return Unit
                    }
                    try {
                        // A failed trim only sets mostRecentTrimFailed; the journal step below
                        // still runs.
                        ComposeNodeCalls.invoke(cache, "trimToSize", arrayOf())
                    } catch (e: IOException) {
                        ComposeNodeCalls.setField(cache, "mostRecentTrimFailed", true)
                    }
                    try {
                        // The journal is rewritten once 2000 or more operations have built up
                        // since the last rewrite. For example, 1999 skips the rewrite and 2000
                        // triggers it.
                        if (ComposeNodeCalls.getField(cache, "operationsSinceRewrite") as Int >= 2000) {
                            ComposeNodeCalls.invoke(cache, "writeJournal", arrayOf())
                        }
                    } catch (e: IOException) {
                        // On a failed rewrite, the flag is set and journalWriter is swapped for a
                        // buffered okio blackhole sink. That sink discards every later journal
                        // write instead of failing.
                        ComposeNodeCalls.setField(cache, "mostRecentRebuildFailed", true)
                        ComposeNodeCalls.setField(cache, "journalWriter", blackholeSink().buffer())
                    }
                }
                return Unit
            }
            19 -> {
                wr.z_2.e(result)
                return capture as SessionConfigs
            }
            20 -> {
                wr.z_2.e(result)
                val viewModel = capture as HolidayCountryViewModel
                val items = viewModel.items
                // items is cleared up front and refilled only after the whole list is built, so an
                // exception while reading the resource leaves it empty.
                items.clear()
                val context = viewModel.context
                val repository = viewModel.repository
                val countries = ArrayList<HolidayCountry>()
                // The language code comes from repository.settings and is used to rewrite each
                // calendar id below.
                val languageCode = LanguageCode.fromIndex(repository.settings.getLanguageIndex()).code
                val stream = repository.context.resources.openRawResource(R.raw.country_holidays)
                BufferedReader(InputStreamReader(stream)).use { reader ->
                    for (line in reader.lineSequence().drop(1).filter { it.isNotBlank() }) {
                        val columns = line.split(",")
                        if (columns.size == 2) {
                            val title = columns[0]
                            // The prefix "Holidays in " is removed when present; without it, the
                            // whole trimmed title becomes the name.
                            val displayName = title.substringAfter("Holidays in ", title).trim()
                            val calendarSource = columns[1].trim()
                            // For the source "en.xx.official#h" and language "de", calendarId
                            // becomes "de.xx#h" and countryKey becomes "xx" (after "en.", before
                            // "#", before "."). A key missing from countryCodes gets an empty
                            // code.
                            val calendarId = calendarSource.replaceFirst("en", languageCode).replace(".official", "")
                            val countryKey = calendarSource.substringAfter("en.", calendarSource)
                                .substringBefore("#")
                                .substringBefore(".")
                            val countryCode = repository.countryCodes[countryKey] ?: ""
                            countries.add(HolidayCountry(displayName, calendarId, countryCode, false))
                        }
                    }
                }
                // The suggestion is the first country whose code equals, ignoring case, the
                // country code of the language from viewModel.settings. When there is no match it
                // is null, which drops the suggested section.
                val suggested = countries.firstOrNull {
                    it.countryCode.equals(
                        LanguageCode.fromIndex(viewModel.settings.getLanguageIndex()).countryCode,
                        ignoreCase = true
                    )
                }
                // When localizedContext returns null, the header titles become empty strings
                // rather than failing.
                val suggestedTitle = AppUtils.localizedContext(context)?.getString(R.string.suggestedTitle) ?: ""
                val allTitle = AppUtils.localizedContext(context)?.getString(R.string.allTitle) ?: ""
                val entries = buildList<HolidayListItem> {
                    // With a suggestion, the list is: suggested header, that country flagged true,
                    // all header, then every country, so the suggested country also appears
                    // unflagged. Without one, only the countries are listed, with no headers.
                    if (suggested != null) {
                        add(HolidayHeaderItem(suggestedTitle))
                        add(
                            HolidayCountryItem(
                                HolidayCountry(suggested.displayName, suggested.calendarId, suggested.countryCode, true)
                            )
                        )
                        add(HolidayHeaderItem(allTitle))
                    }
                    countries.map { add(HolidayCountryItem(it)) }
                }
                items.addAll(entries)
                // toList publishes a copy, so a later clear and refill of items does not change a
                // value already in the flow.
                viewModel.itemsFlow.value = items.toList()
                return Unit
            }
            21 -> {
                wr.z_2.e(result)
                val remoteConfig = capture as com.revenuecat.purchases.common.remoteconfig.e_2
                // Returns true only when l_2 is set and b.n() is non-null. l_2 is checked first,
                // so n() is not called when l_2 is false.
                return remoteConfig.l_2 && remoteConfig.b.n() != null
            }
            22 -> {
                wr.z_2.e(result)
                val receiver = capture as BootCompletedReceiver
                // Each stored event gets its notification scheduled again, then one daily summary
                // is scheduled per NotificationType entry, keyed by the entry's name.
                for (entity in receiver.eventRepo.getAllEvents()) {
                    receiver.handlerNotification.scheduleEventNotification(entity)
                }
                for (type in NotificationType.entries) {
                    receiver.handlerNotification.scheduleDailySummary(type.name)
                }
                return Unit
            }
            23 -> {
                wr.z_2.e(result)
                val receiver = capture as ChangeTimeZoneReceiver
                // Each event's notification is cancelled by id before it is scheduled again. An
                // event with a null id is scheduled without a cancel.
                for (entity in receiver.eventRepo.getAllEvents()) {
                    val id = entity.id
                    if (id != null) {
                        receiver.handlerNotification.cancelNotification(id.toLong())
                    }
                    receiver.handlerNotification.scheduleEventNotification(entity)
                }
                for (type in NotificationType.entries) {
                    // Daily summaries are likewise cancelled by notificationId and rescheduled by
                    // name for every type.
                    receiver.handlerNotification.cancelNotification(type.notificationId)
                    receiver.handlerNotification.scheduleDailySummary(type.name)
                }
                return Unit
            }
            24 -> {
                wr.z_2.e(result)
                val paywallFragment = capture as PaywallFragment
                // Both plans are stored on the fragment before any text is built, because the
                // texts below read annualPlan and monthlyPlan.
                paywallFragment.annualPlan = paywallFragment.preferences.getPricePlan("KEY_PRICE_ANNUAL_PLAN")
                paywallFragment.monthlyPlan = paywallFragment.preferences.getPricePlan("KEY_PRICE_MONTHLY_PLAN")
                val titleFormat = paywallFragment.getString(R.string.ss03OffPriceYearContentPlanTitle)
                var discount: String? = null
                // With no context, discount stays null and is passed to format as null.
                if (paywallFragment.context != null) {
                    val preferences = paywallFragment.preferences
                    val annualPrice = preferences.getPricePlan("KEY_PRICE_ANNUAL_PLAN").price
                    // The discount is the saving against twelve monthly payments: monthly 10 and
                    // annual 84 give (120 - 84) / 120 * 100 = 30, shown as "30%". A zero monthly
                    // price yields an empty string instead of a division. An annual price above
                    // twelve months yields a negative percentage.
                    val monthlyPerYear = preferences.getPricePlan("KEY_PRICE_MONTHLY_PLAN").price * 12
                    discount = if (monthlyPerYear == 0.0) {
                        ""
                    } else {
                        ((monthlyPerYear - annualPrice) / monthlyPerYear * 100.0).roundToInt().toString() + "%"
                    }
                }
                val discountTitle = String.format(titleFormat, discount)
                // Spreads the annual price per month to two decimals with half-up rounding; 84
                // gives 7.00 and 99.99 gives 8.33.
                val monthlyFromAnnual = BigDecimal(paywallFragment.annualPlan.price)
                    .divide(BigDecimal(12), 2, RoundingMode.HALF_UP)
                    .toDouble()
                // Both plan option layouts receive identical texts.
                for (plan in listOf(paywallFragment.binding.planOptions, paywallFragment.binding.planOptions2)) {
                    val yearPriceText = plan.annualPriceText
                    val freeTrialText = plan.freeTrialText
                    yearPriceText.text = paywallFragment.formatPlanPrice(
                        paywallFragment.annualPlan.price,
                        paywallFragment.annualPlan,
                        R.string.ss03YearPriceFormat
                    )
                    plan.monthlyPriceText.text = paywallFragment.highlightPrices(
                        paywallFragment.formatPlanPrice(
                            paywallFragment.monthlyPlan.price,
                            paywallFragment.monthlyPlan,
                            R.string.ss03MonthPriceFormat
                        )
                    )
                    plan.salePercentText.text = discountTitle
                    val freeTrialFormat = paywallFragment.getString(R.string.ss03FreeTrial)
                    freeTrialText.text = String.format(freeTrialFormat, paywallFragment.annualPlan.freeTrialDay.toString())
                    // The free-trial text is filled even for zero days but hidden then; any other
                    // day count shows it.
                    freeTrialText.visibility = if (paywallFragment.annualPlan.freeTrialDay == 0) View.GONE else View.VISIBLE
                    plan.priceMonthInYearText.text = paywallFragment.highlightPrices(
                        paywallFragment.formatPlanPrice(monthlyFromAnnual, paywallFragment.annualPlan, R.string.ss03MonthPriceFormat)
                    )
                }
                val annualPlan = paywallFragment.annualPlan
                // The yearly price is formatted once with the annual plan's currency code and
                // pattern, then written into all three trial labels.
                val yearlyPrice = DateSelectionUtils.formatPrice(
                    annualPlan.price,
                    annualPlan.priceCurrencyCode,
                    DateSelectionUtils.parseFormat(annualPlan.formatPrice)
                )
                for (textView in listOf(
                    paywallFragment.binding.trialLabel,
                    paywallFragment.binding.trialLabel2,
                    paywallFragment.binding.trialLabel3
                )) {
                    textView.text = paywallFragment.getString(R.string.ss03PriceInOneYear, yearlyPrice)
                }
                // Prices are shown only after every text above has been filled.
                paywallFragment.showPrices(true)
                return Unit
            }
            25 -> {
                wr.z_2.e(result)
                val requestManager = capture as coil.request.ViewTargetRequestManager
                // Reads currentRequest through ComposeNodeCalls field access. With no current
                // request, only the reset below runs.
                val request = ComposeNodeCalls.getField(requestManager, "currentRequest") as coil.request.ViewTargetRequestDelegate?
                if (request != null) {
                    val lifecycle = ComposeNodeCalls.getField(request, "lifecycle") as androidx.lifecycle.Lifecycle
                    (ComposeNodeCalls.getField(request, "job") as kotlinx.coroutines.Job).cancel(null)
                    val target = ComposeNodeCalls.getField(request, "target")
                    if (target is androidx.lifecycle.LifecycleObserver) {
                        lifecycle.removeObserver(target)
                    }
                    lifecycle.removeObserver(request)
                }
                // currentRequest is reset to null in every case, so the manager holds no request
                // after this branch.
                ComposeNodeCalls.setField(requestManager, "currentRequest", null)
                return Unit
            }
            26 -> {
                wr.z_2.e(result)
                val widget = capture as JobScheduleWidget
                // Refreshes the three widget kinds in a fixed order, each given the captured
                // JobScheduleWidget.
                MyCalendarWidget.updateWidgets(widget)
                MyCalendarTwoWeeksWidget.updateWidgets(widget)
                CalendarScheduleWidget.updateWidgets(widget)
                return Unit
            }
            27 -> {
                wr.z_2.e(result)
                val context = capture as android.content.Context
                // Same three refreshes as the previous branch, driven by a plain Context.
                MyCalendarWidget.updateWidgets(context)
                MyCalendarTwoWeeksWidget.updateWidgets(context)
                CalendarScheduleWidget.updateWidgets(context)
                return Unit
            }
            else -> {
                // Any caseIndex outside 0 to 27, including negative ones, lands here. Reading
                // Lazy.value runs its initializer on first access, and the value is discarded.
                wr.z_2.e(result)
                ((capture as ch.f_2).a as Lazy<*>).value
                return Unit
            }
        }
    }
}
