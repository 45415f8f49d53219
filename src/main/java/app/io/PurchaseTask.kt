/*
 * Runs one of many small deferred actions through a single callable type: each PurchaseTask holds
 * an integer tag and three untyped slots (owner, arg, extra), and invoke() casts the slots to the
 * types its tag expects and runs that branch. The branches build log message strings with LogLevel
 * prefixes, fan view events out to listeners, parse an ad response JSON into an ac3, create a
 * test-store transaction, push unsynced subscriber attributes to the backend, measure text width
 * and clean certificate chains. Some branches create further tasks, such as tag 24 dispatching a
 * tag 23 task, that other components run later. A tag with no branch reaches the final return,
 * which needs owner to be a CertificatePinner.
 */
@file:OptIn(com.revenuecat.purchases.ExperimentalPreviewRevenueCatPurchasesAPI::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io

import ads_mobile_sdk.ac3
import ads_mobile_sdk.aq1
import ads_mobile_sdk.b01
import ads_mobile_sdk.bk_2
import ads_mobile_sdk.ds1
import ads_mobile_sdk.ex0
import ads_mobile_sdk.hs3
import ads_mobile_sdk.i21
import ads_mobile_sdk.i2_2
import ads_mobile_sdk.n_2
import ads_mobile_sdk.p9_2
import ads_mobile_sdk.s11
import ads_mobile_sdk.tp_2
import ads_mobile_sdk.tx0
import ads_mobile_sdk.u1
import ads_mobile_sdk.w01
import ads_mobile_sdk.wz0
import ads_mobile_sdk.yb3

import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import android.util.Log
import android.view.View

import kotlinx.coroutines.TimeoutCancellationException as TimeoutError
import app.async.WorkScope
import app.util4.MultiHolder
import com.revenuecat.purchases.subscriberattributes.SubscriberAttributesPoster as AttributesBackend
import com.android.billingclient.api.BillingResult as BillingResponse
import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.common.toHumanReadableDescription
import com.revenuecat.purchases.google.toHumanReadableDescription
import com.revenuecat.purchases.interfaces.PurchaseCallback as ProductChangeListener
import app.dispatch.DispatchTask
import app.dispatch.Dispatcher
import com.revenuecat.purchases.common.events.EventsManager
import okhttp3.Handshake as HandshakeInfo
import okhttp3.CertificatePinner as PinningPolicy
import okhttp3.Address as ServerAddress
import app.json.AdEventInfo
import app.json.JsonNode
import app.layout.TextWidthCache
import app.logging.MessageSupplier
import com.revenuecat.purchases.subscriberattributes.toBackendMap
import com.revenuecat.purchases.models.PurchaseType as PurchaseOrigin
import com.revenuecat.purchases.models.PurchaseState
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction as Transaction
import app.network.ApiHost
import com.revenuecat.purchases.common.networking.Endpoint.PostAttributes as PostAttributesEndpoint
import com.revenuecat.purchases.Purchases as CalendarViewModel
import com.revenuecat.purchases.common.Delay
import app.purchases.LogLevel
import com.revenuecat.purchases.common.BackendHelper
import com.revenuecat.purchases.CustomerInfo as CustomerSnapshot
import com.revenuecat.purchases.LogLevel as LogPriority
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.PresentedOfferingContext as PurchaseCallback
import com.revenuecat.purchases.PurchasesError
import kotlin.text.isBlank
import app.sync.ErrorHandlerAdapter
import app.sync.SyncErrorHandler
import app.sync.SyncSuccessHandler
import com.revenuecat.purchases.common.networking.Endpoint as ColorItemBinding
import app.tasks.BackgroundTask
import app.tasks.ResponseHandler
import com.revenuecat.purchases.simulatedstore.SimulatedStoreBillingWrapper as TestStoreBilling
import app.text.LetterSpacingEmSpan
import app.text.LetterSpacingPxSpan
import androidx.customview.poolingcontainer.PoolingContainerListener as EventInputMode
import androidx.customview.poolingcontainer.removePoolingContainerListener

import com.revenuecat.purchases.subscriberattributes.SubscriberAttribute
import com.revenuecat.purchases.subscriberattributes.caching.SubscriberAttributesCache as AttributesCache
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.u_2
import com.revenuecat.purchases.PurchasesOrchestrator as c_2
import com.revenuecat.purchases.CustomerInfoUpdateHandler

import java.net.URL
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Date
import java.util.UUID
import java.util.concurrent.CancellationException

import org.json.JSONObject

/**
 * The meaning of owner, arg and extra depends entirely on tag. Each branch casts them with as, so
 * a slot holding the wrong type throws ClassCastException when invoke runs, not when the task is
 * built.
 */
class PurchaseTask(val tag: Int, val owner: Any?, val arg: Any?, val extra: Any?) : () -> Any? {

    /**
     * The parameter order differs from the primary constructor: tag comes last and extra comes
     * before arg. For example, PurchaseTask(o, e, "a", 4) stores tag 4, owner o, arg "a" and extra
     * e.
     */
    constructor(owner: Any?, extra: Any?, arg: String?, tag: Int) : this (tag, owner, arg, extra)

    /**
     * Always uses tag 3 and places the slots where branch 3 casts them: the AdEventInfo goes to
     * owner, the ex0 goes to arg and the WorkScope goes to extra.
     */
    constructor(ex: ex0, t: AdEventInfo, g: WorkScope) : this (3, t, ex, g)

    /**
     * The return type is Any? because the branches return different kinds of result: a String for
     * log messages, Unit for side effects, a Float for width, a certificate List, or an ac3.
     */
    override fun invoke(): Any? {
        when(tag) {
            0 -> {
                // Tag 0 passes the string and the byte array to fromBytes and returns whatever it
                // produces.
                owner as MonthAdapter
                arg as String
                extra as ByteArray
                return owner.fromBytes(arg, extra)
            }

            1 -> {
                owner as p9_2
                arg as View
                extra as tx0
                // Tag 1 forwards the view and the tx0 to owner.b only when owner.f is false;
                // otherwise it does nothing.
                if (!owner.f) {
                    owner.b.a(arg, extra)
                }
                return Unit
            }
            2 -> {
                owner as aq1
                arg as View
                extra as tx0
                // Tag 2 first forwards to each value in owner.e whose own f flag is false. It then
                // forwards to owner.f in every case, so owner.f is called last.
                for (p in owner.e.values) {
                    if (p.f) continue
                    p.b.a(arg, extra)
                }
                owner.f.a(arg, extra)
                return Unit
            }
            3 -> {
                val json = owner as AdEventInfo
                val ex = arg as ex0
                val scope = extra as WorkScope
                // Parses the ad response JSON into ad configs, common data and actions
                return hs3.a(s11.CUI_NAME_ADREQUEST_PARSERESPONSE, emptyList(), true).use { rr ->
                    try {
                        // Only the first element of "responses" is read. When the array is empty,
                        // response is null, so the ad list stays empty and bk_2.c receives null.
                        val responses = json.getArray("responses")
                        val response = if (responses.elements.isNotEmpty()) {
                            (responses.elements[0] as JsonNode).asObject()
                        } else {
                            null
                        }
                        val adConfigs = response?.getArray("ad_configs")
                        val ads = ArrayList<i2_2>()
                        if (adConfigs != null) {
                            // The index passed to u1.g is the position inside ad_configs, counting
                            // entries that produce null. With three configs where the second
                            // yields null, ads holds two entries, built at positions 0 and 2.
                            adConfigs.elements.forEachIndexed { index, element ->
                                val ad = u1.g((element as JsonNode).asObject(), index, scope)
                                if (ad != null) {
                                    ads.add(ad)
                                }
                            }
                        }
                        // bk_2.c receives null when there is no response or the response has no
                        // "common" object.
                        val common = bk_2.c(response?.getObject("common"), ex)
                        // Actions are read from the top-level json, not from the first response,
                        // so they are parsed even when "responses" is empty.
                        val actions = json.getElement("actions")?.asArray()
                        val actionList = ArrayList<yb3>()
                        if (actions != null) {
                            actions.elements.forEachIndexed { _, element ->
                                val action = (element as JsonNode).asObject()
                                // A failure while reading one action's name or info drops only
                                // that entry; the loop continues with the remaining actions.
                                val entry: yb3? = try {
                                    val name = ds1.a(action, "name")
                                    yb3(action.getElement("info")?.asObject(), name)
                                } catch (e: Exception) {
                                    // Record the failure and skip this action
                                    n_2.j(e).s.add(e.message ?: e.javaClass.name)
                                    null
                                }
                                if (entry != null) {
                                    actionList.add(entry)
                                }
                            }
                        }
                        // This ac3 is the value of the use block and therefore the result of tag
                        // 3.
                        ac3(ads, common, actionList)
                    } catch (e: Throwable) {
                        // rr.b sees every failure first. Then tp_2 is rethrown unchanged, before
                        // rr.a is called.
                        rr.b(e)
                        if (e is tp_2) {
                            throw e
                        }
                        // Timeouts and cancellations are passed to rr.b but not to rr.a. Every
                        // other throwable is passed to both.
                        if (e !is TimeoutError && e !is CancellationException) {
                            rr.a(e)
                        }
                        // TimeoutCancellationException is a subclass of CancellationException, so
                        // this check has to come before the next one. If the order were swapped, a
                        // timeout would be wrapped in wz0 instead of i21.
                        if (e is TimeoutError) {
                            throw i21(e)
                        }
                        if (e is CancellationException) {
                            throw wz0(e)
                        }
                        // A w01 is rethrown as it is, and anything left over is wrapped in b01.
                        // The caller therefore only sees tp_2, i21, wz0, w01 or b01 from this
                        // branch.
                        if (e is w01) {
                            throw e
                        }
                        throw b01(e)
                    }
                }
            }
            // Log-message branches join the LogLevel prefixes with no separator, then add one
            // space before the formatted text. For example, arg "abc" with type SUBS gives
            // "<prefixes> Querying Purchase with abc and type SUBS".
            4 -> return "${(owner as LogLevel).prefixes().joinToString("")} ${String.format("Querying Purchase with %s and type %s", arg, (extra as ProductType).name) }"
            // Tag 5 appends " Purchases:" followed by comma-separated purchase descriptions, or "
            // No purchases received" when the list is empty.
            5 -> return "${(owner as LogLevel).prefixes().joinToString("")} ${String.format("BillingWrapper purchases failed to update: %s", (arg as BillingResponse).toHumanReadableDescription()) +
                ( (extra as List<Purchase>).takeIf { it.isNotEmpty() }?.let {
                        " Purchases:" +
                        it.joinToString(", ", transform = { it.toHumanReadableDescription() })
                    } ?: " No purchases received")}"
            // Tag 6 names the endpoint by getPath(true); tag 7 below names it by its name and also
            // shows the next host.
            6 -> return "${(owner as LogLevel).prefixes().joinToString("")} ${String.format("Retrying request %s using fallback URL %s", (arg as ColorItemBinding).getPath(true), extra as URL)}"
            7 -> return "${(owner as LogLevel).prefixes().joinToString("")} ${String.format("Retrying request %s using next API source host %s", (arg as ColorItemBinding).name, (extra as ApiHost).host)}"
            // extra may be null, in which case the type name prints as "null".
            8 -> return "${(owner as LogLevel).prefixes().joinToString("")} ${"Unknown preference type for key " + (arg as String) + ": " + (extra?.javaClass?.simpleName)}"
            // Tag 9 logs only when CalendarViewModel.logLevel is at or below VERBOSE. After that,
            // it calls enqueue on the EventsManager by name, with Delay.NONE and a BackgroundTask
            // tagged 24 that carries arg and extra.
            9 -> {
                val level = LogPriority.VERBOSE
                if (CalendarViewModel.logLevel <= level) {
                    val str = "[Purchases] - " + level.name
                    val msg = "Legacy event flush: success."
                    Log.v(str, msg)
                }
                app.ui.internal.ComposeNodeCalls.invoke(owner as EventsManager, "enqueue", arrayOf(Delay::class.java, Function0::class.java), Delay.NONE, BackgroundTask(24, arg, extra))
                return Unit
            }
            10 -> {
                owner as Dispatcher
                // Tags 10 and 11 differ only in the DispatchTask tag (1 or 5); both pass arg and
                // extra through unchanged.
                owner.dispatch(DispatchTask(1, arg, extra))
                return Unit
            }
            11 -> {
                owner as Dispatcher
                owner.dispatch(DispatchTask(5, arg, extra))
                return Unit
            }
            12 -> {
                owner as View
                arg as View.OnAttachStateChangeListener
                extra as EventInputMode
                // Tag 12 detaches both the attach-state listener and the pooling-container
                // listener from the same view.
                owner.removeOnAttachStateChangeListener(arg)
                owner.removePoolingContainerListener(extra)
                return Unit
            }
            // Tag 13 creates a purchased transaction locally for a test store, without any billing
            // call.
            13 -> {
                val level = LogPriority.DEBUG
                if (CalendarViewModel.logLevel <= level) {
                    val str = "[Purchases] - " + level.name
                    val msg = "[Test store] Performing test purchase. This purchase won't appear in production."
                    Log.d(str, msg)
                }
                owner as TestStoreBilling
                arg as StoreProduct
                val productId = arg.id
                val presentedOffering = extra as PurchaseCallback?
                val purchaseTime = Date().time
                // A purchase time of 1000 gives an order id of "test_1000_" followed by a random
                // UUID. The same id is used as the purchase token in both the JSON and the
                // transaction.
                val orderId = "test_${purchaseTime}_${UUID.randomUUID()}"
                val products = listOf(productId)
                val type = arg.type

                val state = PurchaseState.PURCHASED

                // Only SUBS products are marked as subscriptions; any other type gives false.
                val isSubscription = arg.type == ProductType.SUBS

                val jsonObject = JSONObject().apply {
                    put("orderId", orderId)
                    put("productId", productId)
                    put("purchaseTime", purchaseTime)
                    put("purchaseToken", orderId)
                    put("purchaseState", state.ordinal)
                }
                // The subscription option id and its single-entry map come from defaultOption.
                // When defaultOption is absent, the id is null and the map is empty.
                val transaction = Transaction(
                    orderId,
                    products,
                    type,
                    purchaseTime,
                    orderId,
                    state,
                    isSubscription,
                    null,
                    jsonObject,
                    presentedOffering,
                    null,
                    PurchaseOrigin.GOOGLE_PURCHASE,
                    null,
                    arg.defaultOption?.id,
                    arg.defaultOption?.id?.let { id ->
                        mapOf(productId to id)
                    } ?: emptyMap(),
                    null
                )
                val listener = owner.purchasesUpdatedListener
                // When no purchasesUpdatedListener is set, the transaction is created and then
                // discarded.
                if (listener != null) {
                    listener.onPurchasesUpdated(listOf(transaction))
                }
                return Unit
            }
            14 -> {
                // Tag 14 cleans the chain for the hostname in arg. When there is no cleaner, the
                // original chain is kept. Every element is then cast to X509Certificate, and any
                // other certificate type throws.
                val chain: List<Certificate> = extra as List<Certificate>
                return ((owner as PinningPolicy).certificateChainCleaner?.clean(chain, arg as String) ?: chain)
                    .map { it as X509Certificate }
            }
            15 -> {
                // Tag 15 reads the unsynced attributes for one app user id while holding the
                // cache's monitor. It then calls the callback in owner after the lock is released.
                val cache = (extra as MultiHolder).primary as AttributesCache
                arg as String
                val attributes = synchronized (cache) {
                    cache.getUnsyncedSubscriberAttributes(arg)
                }
                (owner as (Map<String, SubscriberAttribute>) -> Unit).invoke(attributes)
                return Unit
            }
            // The attribute values are joined with newlines and appended directly after the user
            // id, with no separator. User "u1" with values A and B gives "...App User ID: u1A\nB".
            16 -> return "${(owner as LogLevel).prefixes().joinToString("")} ${String.format("Marking the following attributes as synced for App User ID: %s", arg) + ((extra as Map<*, *>).values.joinToString("\n"))}"
            17 -> return "${(owner as LogLevel).prefixes().joinToString("")} ${String.format("Error when syncing subscriber attributes. App User ID: %s, Error: %s", arg as String, (extra as PurchasesError)) }"
            18 -> {
                // Tag 18 takes the cache from owner.primary and the backend from owner.secondary,
                // uses extra as the request Delay and arg as the current app user id.
                val cache = (owner as MultiHolder).primary as AttributesCache
                // Unsynced attributes per app user, without users that have none
                val unsynced =
                    synchronized(cache) {
                        // For example, {u1: {a synced, b unsynced}, u2: {c synced}} becomes {u1:
                        // {b}}, because u2 has nothing left and is removed.
                        cache.getAllStoredSubscriberAttributes().mapValues {
                            it.value.filterValues { attribute -> !attribute.isSynced }
                        }.filterValues {
                            it.isNotEmpty()
                        }
                    }

                // Users whose key (app user id) is blank are never sent. If only those
                // remain, a debug message is logged and no request is made.
                val nonSystemAttributes = unsynced.filterNot {
                    (it.key as String).isBlank()
                }
                // The intent is fixed to DEBUG, so only the DEBUG arm below runs, and the message
                // from MessageSupplier(DEBUG, 26) appears only when the log level allows DEBUG. In
                // the other arms, the error levels call Log.e without checking the level.
                if (nonSystemAttributes.isEmpty()) {
                    val intent = LogLevel.DEBUG
                    val message = MessageSupplier(intent, 26)
                    when (intent) {
                        LogLevel.DEBUG -> {
                            val level = LogPriority.DEBUG
                            if (CalendarViewModel.logLevel <= level) {
                                Log.d("[Purchases] - " + level.name, message.invoke() as String)
                            }
                        }
                        LogLevel.GOOGLE_ERROR -> {
                            Log.e("[Purchases] - ERROR", message.invoke() as String)
                        }
                        LogLevel.GOOGLE_WARNING -> {
                            val level = LogPriority.WARN
                            if (CalendarViewModel.logLevel <= level) {
                                Log.w("[Purchases] - " + level.name, message.invoke() as String)
                            }
                        }
                        LogLevel.INFO -> {
                            val level = LogPriority.INFO
                            if (CalendarViewModel.logLevel <= level) {
                                Log.i("[Purchases] - " + level.name, message.invoke() as String)
                            }
                        }
                        LogLevel.PURCHASE -> {
                            val level = LogPriority.DEBUG
                            if (CalendarViewModel.logLevel <= level) {
                                Log.d("[Purchases] - " + level.name, message.invoke() as String)
                            }
                        }
                        LogLevel.RC_ERROR -> {
                            Log.e("[Purchases] - ERROR", message.invoke() as String)
                        }
                        LogLevel.RC_PURCHASE_SUCCESS -> {
                            val level = LogPriority.INFO
                            if (CalendarViewModel.logLevel <= level) {
                                Log.i("[Purchases] - " + level.name, message.invoke() as String)
                            }
                        }
                        LogLevel.RC_SUCCESS -> {
                            val level = LogPriority.DEBUG
                            if (CalendarViewModel.logLevel <= level) {
                                Log.d("[Purchases] - " + level.name, message.invoke() as String)
                            }
                        }
                        LogLevel.USER -> {
                            val level = LogPriority.DEBUG
                            if (CalendarViewModel.logLevel <= level) {
                                Log.d("[Purchases] - " + level.name, message.invoke() as String)
                            }
                        }
                        LogLevel.WARNING -> {
                            val level = LogPriority.WARN
                            if (CalendarViewModel.logLevel <= level) {
                                Log.w("[Purchases] - " + level.name, message.invoke() as String)
                            }
                        }
                        LogLevel.AMAZON_WARNING -> {
                            val level = LogPriority.WARN
                            if (CalendarViewModel.logLevel <= level) {
                                Log.w("[Purchases] - " + level.name, message.invoke() as String)
                            }
                        }
                        LogLevel.AMAZON_ERROR -> {
                            Log.e("[Purchases] - ERROR", message.invoke() as String)
                        }
                        LogLevel.GALAXY_WARNING -> {
                            val level = LogPriority.WARN
                            if (CalendarViewModel.logLevel <= level) {
                                Log.w("[Purchases] - " + level.name, message.invoke() as String)
                            }
                        }
                        LogLevel.GALAXY_ERROR -> {
                            Log.e("[Purchases] - ERROR", message.invoke() as String)
                        }
                        else -> {}
                    }
                } else {
                    // Every success and error handler receives the same IntRef counter and the
                    // total number of users, so the callbacks share one count across all the
                    // requests.
                    val size = nonSystemAttributes.size
                    val counter = kotlin.jvm.internal.Ref.IntRef()
                    val manager = owner as MultiHolder
                    val delay = extra as Delay
                    val currentAppUserID = arg as String
                    for ((key, value) in nonSystemAttributes) {
                        val appUserID = key as String
                        val attributes = value as Map<*, *>
                        // One request is sent per app user id, to PostAttributes for that user,
                        // with the body {"attributes": backend map}. backendHelper is read from
                        // the backend by field name.
                        val backend = manager.secondary as AttributesBackend
                        val backendAttributes = (attributes as Map<String, SubscriberAttribute>).toBackendMap()
                        // The success handler also receives the current app user id, which the
                        // error handler does not.
                        val onSuccess = SyncSuccessHandler(manager, appUserID, attributes, currentAppUserID, counter, size)
                        val onError = SyncErrorHandler(manager, appUserID, attributes, counter, size)
                        (app.ui.internal.ComposeNodeCalls.getField(backend, "backendHelper") as BackendHelper).performRequest(
                            PostAttributesEndpoint(appUserID),
                            mapOf("attributes" to backendAttributes),
                            null,
                            delay,
                            ErrorHandlerAdapter(onError, 0),
                            ResponseHandler(4, onSuccess, onError)
                        )
                    }
                }

                return Unit
            }

            // Tag 19 counts the entries in extra. When the map is empty, only the count line is
            // produced, with nothing appended.
            19 -> return "${(owner as LogLevel).prefixes().joinToString("")} ${String.format("Found %d unsynced attributes for App User ID: %s", (extra as LinkedHashMap<*, *>).size, arg as String) + ((extra as LinkedHashMap<*, *>).takeIf { it.isNotEmpty() }?.values?.joinToString("\n") ?: "") }"
            20 -> {
                // Tag 20 uses the width from the boring metrics when they are available; otherwise
                // it measures the whole text with the paint.
                val paint = extra as TextPaint
                val text = arg as CharSequence
                val metrics = (owner as TextWidthCache).boringMetrics
                var width = metrics?.width?.toFloat()
                    ?: Layout.getDesiredWidth(text, 0, text.length, paint)
                // A zero width never gets the extra half pixel. Plain text without Spanned gets it
                // only through the paint's letter spacing in the else branch.
                if (width != 0F && text is Spanned) {
                    if (paint.letterSpacing == 0F) {
                        // nextSpanTransition returns text.length when no span of that class
                        // exists. Any other value means at least one letter-spacing span is
                        // present, and 40.0 then becomes 40.5.
                        if (text.nextSpanTransition(-1, text.length, LetterSpacingEmSpan::class.java) != text.length
                            || text.nextSpanTransition(-1, text.length, LetterSpacingPxSpan::class.java) != text.length
                        ) {
                            width += 0.5f
                        }
                    } else {
                        width += 0.5f
                    }
                }
                return width
            }
            21 -> {
                // Tag 21 formats the transaction type first and the hash from arg second, even
                // though the arguments are stored in the opposite slot order.
                return "${(owner as LogLevel).prefixes().joinToString("")} ${String.format("Purchase of type %s with hash %s", (extra as Transaction).type, arg)}"
            }
            // Tag 22 passes the transaction and the error to the optional callback in owner. When
            // owner is null, nothing is called.
            22 ->  {
                (owner as ((Transaction, PurchasesError) -> Unit)?)?.invoke(arg as Transaction, extra as PurchasesError)
                return Unit
            }
            // Tag 23 reports completion to the listener with the transaction and the customer
            // info. Tag 24 builds it with exactly this slot layout.
            23 -> {
                (owner as ProductChangeListener).onCompleted(arg as Transaction, extra as CustomerSnapshot)
                return Unit
            }
            24 ->  {
                // Tag 24 notifies customer info listeners before it looks up the purchase
                // callback. The lookup uses the first product id, so the transaction must have at
                // least one.
                val purchases = owner as c_2
                (app.ui.internal.ComposeNodeCalls.getField(purchases, "customerInfoUpdateHandler") as CustomerInfoUpdateHandler).notifyListeners(arg as CustomerSnapshot)
                val listener: ProductChangeListener? = app.ui.internal.ComposeNodeCalls.invoke(purchases, "getPurchaseCallback", arrayOf(String::class.java), (extra as Transaction).productIds[0] as String) as ProductChangeListener?
                if (listener != null) {
                    // A callback is found only for that product id. When there is none, only the
                    // customer info listeners are notified.
                    app.ui.internal.ComposeNodeCalls.invoke(purchases, "dispatch", arrayOf(Function0::class.java), PurchaseTask (23, listener, extra, arg) )
                }
                return Unit
            }
            25 -> {
                // When there is no offering context or identifier, offering is null and prints as
                // "null". Arg "pro" then gives "Purchase started - product:  pro null", with two
                // spaces because the argument itself starts with a space.
                val offering = (extra as PurchaseCallback?)?.offeringIdentifier?.let { " - offering: $it" }
                val str = "${(owner as LogLevel).prefixes().joinToString("")} ${String.format("Purchase started - product: %s", " $arg $offering")}"
                return str
            }
            // Tag 26 embeds the transaction and the error through their string forms.
            26 -> return "${(owner as LogLevel).prefixes().joinToString("")} ${String.format("Error syncing purchases %s. Error: %s", (arg as Transaction), extra as PurchasesError) }"
        }
        // Every tag without a branch cleans the handshake's peer certificates for the address
        // host. The !! throws NullPointerException when the pinner has no chain cleaner.
        return (owner as PinningPolicy).certificateChainCleaner!!.clean((arg as HandshakeInfo).peerCertificates, (extra as ServerAddress).url.host)
    }

}
