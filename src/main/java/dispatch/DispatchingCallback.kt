/*
 * Implements one function object whose invoke runs one of many unrelated callbacks, chosen by
 * caseIndex: cases 0 to 28, plus a fallback for any other index. Each instance captures two
 * values, capturedOwner and capturedArg, and gets a third, p0, at call time. Each branch casts
 * these to the types it expects, so pairing the wrong index with the wrong values fails with a
 * ClassCastException. The branches cover Compose drawing, semantics, focus, placement, typeface
 * caching, window insets, billing calls and logging, navigation options, and recomposer and
 * frame-clock bookkeeping. Several branches reach private fields and methods by name through
 * ComposeNodeCalls, so they rely on those names staying as they are.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package dispatch

import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.revenuecat.purchases.google.QueryProductDetailsParamsBuilderException as BillingSetupException
import billing.BillingWrapper
import callback.Callback as CompletionCallback
import com.revenuecat.purchases.strings.BillingStrings
import com.revenuecat.purchases.google.toHumanReadableDescription
import androidx.compose.ui.text.caches.LruCache as ResultCache
import callback.Callback
import callback.Callback as ValueChangeCallback
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.measurement.u0_2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Deferred
import androidx.compose.ui.graphics.drawOutline
import androidx.navigation.NavBackStackEntry.Companion as EntryFactory
import kotlinx.coroutines.flow.MutableStateFlow as CompletableSubject
import androidx.compose.ui.focus.FocusState as FocusStatus
import androidx.compose.ui.focus.FocusRequester as FocusTarget
import androidx.compose.ui.text.font.DefaultFontFamily
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.PlatformTypefaces
import androidx.compose.ui.text.platform.SynchronizedObject as TypefaceLock
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.graphics.Brush as FillBrush
import graphics.LayerPlacement
import graphics.PlacementInfo
import androidx.compose.ui.graphics.Outline as ShapeOutline
import com.android.billingclient.api.ProductDetailsResponseListener as QueryResultHandler
import com.revenuecat.purchases.common.offerings.OfferingsManager as ErrorHandler
import androidx.compose.ui.text.font.TypefaceRequestCache as LockedCache
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import jobs.JobTracker
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeIntrinsics
import callback.Callback as TransactionListener
import com.revenuecat.purchases.Purchases as LogConfig
import app.purchases.e0_2 as LogIntent
import com.revenuecat.purchases.google.toStoreTransaction
import models.PurchaseDetails
import com.revenuecat.purchases.models.StoreTransaction as PurchaseRecord
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.navigation.NavDestination as Destination
import androidx.navigation.NavGraph as DestinationGroup
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavGraph.Companion.childHierarchy
import androidx.navigation.Navigator
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as DrawWithContentScope
import androidx.compose.ui.node.LayoutNode
import callback.Callback as ReadObserver
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.platform.AndroidComposeView as PlatformOwner
import androidx.navigation.PopUpToBuilder as PopUpToFlags
import androidx.compose.ui.input.pointer.PointerInputFilter as TouchDispatcher
import androidx.compose.ui.input.pointer.PointerInteropFilter as TouchFilter
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import callback.Callback as PurchasesListCallback
import com.revenuecat.purchases.google.usecase.QueryProductDetailsUseCase as PurchaseQuery
import com.revenuecat.purchases.google.usecase.QueryPurchasesUseCase
import com.revenuecat.purchases.google.usecase.QueryProductDetailsUseCaseParams as QueryParams
import registration.Listener
import registration.ListenerEntry

import androidx.compose.runtime.BroadcastFrameClock as AwaiterRegistry
import androidx.compose.runtime.Recomposer as ConnectionHolder
import androidx.compose.runtime.Recomposer.State as ReleaseState
import androidx.compose.runtime.ControlledComposition as SnapshotObserver
import androidx.compose.ui.semantics.AccessibilityAction as SemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsBuilder
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsProperties as TextSemantics
import androidx.navigation.NavDestination.Companion.hierarchy
import com.android.billingclient.api.BillingFlowParams as FlowParams
import com.android.billingclient.api.BillingClient as StoreClient
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import textactions.TextAction
import textactions.TextActionController
import androidx.core.view.ViewCompat as InsetsCompat
import androidx.core.view.ViewCompat as InsetsListenerCompat
import androidx.compose.runtime.Latch as WaiterList
import androidx.compose.runtime.AtomicInt
import app.ui.internal.ComposeNodeCalls
import java.util.ArrayList
import java.util.concurrent.CancellationException

/**
 * Untyped state holder, so branches that read it cast value themselves, for example to Boolean in
 * case 1.
 */
private typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
private typealias Awaiter = Any

// One callback class shared by many call sites; caseIndex selects the behaviour.
class DispatchingCallback(@JvmField val caseIndex:Int,@JvmField val capturedOwner:Any?,@JvmField val capturedArg:Any?) : Lambda<Any?>(1), Callback {

    /**
     * Builds a case-17 instance that holds the callback as capturedOwner and the identifier as
     * capturedArg. The callback must be a Lambda subclass, or the cast throws here, before any
     * dispatch.
     */
    constructor(identifier: String, callback: Callback) : this(17, callback as Lambda<*>, identifier)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any?= when (caseIndex) {
        // Draws the layout's own content first and then the outline filled with the captured
        // brush, so the outline sits on top of the content.
        0 -> {
            val scope = p0 as DrawWithContentScope
            scope.drawContent()
            scope.drawOutline(capturedOwner as ShapeOutline, capturedArg as FillBrush)
            Unit
        }
        // Publishes the stored flag as the Focused property and adds a RequestFocus action that
        // calls the captured requester, then reports whatever the state holds right after that
        // call.
        1 -> {
            val builder = p0 as SemanticsBuilder
            val state = capturedOwner as MutableValue
            val value = state.value as Boolean
            builder.set(SemanticsProperties.Focused, value)
            val focusTarget = capturedArg as FocusTarget
            val action = { focusTarget.requestFocus(); state.value as Boolean }
            builder.set(SemanticsActions.RequestFocus, SemanticsAction(null, action))
            Unit
        }

        // Clears the tracker's current job only if it is still this exact instance, checked by
        // identity under the tracker's lock. If a newer job has been stored meanwhile, it is left
        // in place.
        2 -> {
            val tracker = capturedOwner as JobTracker
            val job = capturedArg as Deferred<*>
            synchronized(tracker.lock) {
                if (tracker.currentJob === job) {
                    tracker.currentJob = null
                }
            }
            Unit
        }

        // Stores and forwards a focus status only when it differs from the stored one, so a
        // repeated identical status triggers no callback. The state is written before the callback
        // runs, so the callback already sees the new value.
        3 -> {
            val status = p0 as FocusStatus
            val state = capturedOwner as MutableValue
            if (state.value != status) {
                state.value = status
                (capturedArg as ValueChangeCallback).invoke(status)
            }
            Unit
        }

        // Registers the holder's shared listener on the view as the insets, attach-state and,
        // where supported, animation listener. It also counts how many times the holder has been
        // taken.
        4 -> {
            val insetsHolder = capturedOwner as WindowInsetsHolder
            val view = capturedArg as View
            val listener = ComposeNodeCalls.getField(insetsHolder, "insetsListener")

            // Only the first user attaches the listener to the view.
            if (ComposeNodeCalls.getField(insetsHolder, "accessCount") == 0) {
                InsetsListenerCompat.setOnApplyWindowInsetsListener(view, listener as androidx.core.view.OnApplyWindowInsetsListener)
                // A fresh insets pass is requested only when the view is already attached to a
                // window.
                if (view.isAttachedToWindow) {
                    view.requestApplyInsets()
                }
                view.addOnAttachStateChangeListener(listener as View.OnAttachStateChangeListener)

                // The animation callback is set only on API level 30 and above, and the other two
                // listeners are set on any level.
                if (Build.VERSION.SDK_INT >= 30) {
                    InsetsCompat.setWindowInsetsAnimationCallback(view, listener as androidx.core.view.WindowInsetsAnimationCompat.Callback)
                }
            }
            // The count rises on every call, not just the first. The listener is therefore
            // registered only while the count is zero, and later calls only add to it.
            ComposeNodeCalls.setField(insetsHolder, "accessCount", ComposeNodeCalls.getField(insetsHolder, "accessCount") as Int + 1)
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.j_2(2, insetsHolder, view)
        }
        // Places the captured placeable at the stored position, inside the scope passed in, which
        // is needed for place to be called.
        5 -> {
            val scope = p0 as PlacementScope
            val placeable = capturedOwner as Placeable
            val info = capturedArg as PlacementInfo
            scope.run { placeable.place(info.position) }
            Unit
        }
        // Does the same as case 5, but takes the position from a layer placement record instead.
        6 -> {
            val scope = p0 as PlacementScope
            val placeable = capturedOwner as Placeable
            val layer = capturedArg as LayerPlacement
            scope.run { placeable.place(layer.position) }
            Unit
        }
        // Resolves a typeface from the captured request and ignores p0. A null family, the default
        // family and any generic family all go through createDefault with the request's weight and
        // style. Any other family leaves result null, and the branch then throws
        // IllegalStateException.
        7 -> {
            val request = capturedArg as TypefaceRequest
            val style = request.fontStyle
            val weight = request.fontWeight
            val family = request.fontFamily
            var result: TypefaceResult? = null
            if (family == null || family is DefaultFontFamily) {
                val typeface: Typeface = PlatformTypefaces().createDefault(weight, style)
                result = TypefaceResult.Immutable(typeface)
            } else if (family is GenericFontFamily) {
                val typeface: Typeface = PlatformTypefaces().createDefault(weight, style)
                result = TypefaceResult.Immutable(typeface)
            }
            if (result == null) {
                throw IllegalStateException("Could not load font")
            }
            result
        }
        // Updates the result cache under the cache holder's lock. A cacheable result is stored for
        // the request, and a non-cacheable one removes any entry already held for the same
        // request, so a stale result is not served again.
        8 -> {
            val result = p0 as TypefaceResult
            val cacheHolder = capturedOwner as LockedCache
            val lock = cacheHolder.lock as TypefaceLock
            val request = capturedArg as TypefaceRequest

            synchronized(lock) {
                if (result.cacheable) {
                    (ComposeNodeCalls.getField(cacheHolder, "resultCache") as ResultCache<TypefaceRequest, TypefaceResult>).put(request, result)
                } else {
                    (ComposeNodeCalls.getField(cacheHolder, "resultCache") as ResultCache<TypefaceRequest, TypefaceResult>).remove(request)
                }
            }
            Unit
        }
        // Adds the captured listener to the entry's registry before the follow-up call, so that
        // call runs with the listener already registered.
        9 -> {
            val entry = capturedOwner as ListenerEntry
            val registry = entry.registry
            val listener = capturedArg as Listener

            registry.add(listener)

            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.j_2(3, entry, listener)
        }
        // Exposes the captured text as a one-element Text list and adds a click action backed by a
        // TextAction that wraps the captured controller.
        10 -> {
            val builder = p0 as SemanticsBuilder
            val text = capturedOwner as AnnotatedText
            builder.set(TextSemantics.Text, listOf(text))
            val controller = capturedArg as TextActionController
            val action = TextAction(controller, 0)
            builder.set(SemanticsActions.OnClick, SemanticsAction(null, action))
            Unit
        }
        // Logs that the user ID was stored, at debug level, only when the configured level's enum
        // order is at or below DEBUG. The captured continuation is then resumed only if it is
        // still active, so one that is already completed or cancelled is left alone.
        11 -> {
            val userId = capturedArg as String
            val level = LogLevel.DEBUG
            if (LogConfig.logLevel.compareTo(level) <= 0) {
                val tag = u0_2.p(level, StringBuilder("[Purchases] - "))
                val msg = "Block store: User ID: " + userId + " stored in Block store."
                Log.d(tag, msg)
            }
            (capturedOwner as CancellableContinuation<Unit>).let { if (it.isActive) it.resume(Unit) }
            Unit
        }
        // Passes the received token, together with the captured purchase record's original JSON,
        // to the wrapper's token listener.
        12 -> {
            val token = p0 as String
            val wrapper = capturedOwner as BillingWrapper
            wrapper.tokenListener.onTokenReceived(token, (capturedArg as PurchaseRecord).originalJson)
            Unit
        }
        // Converts the captured Purchase into a store transaction of the given product type, with
        // the remaining four arguments null, and hands it to the captured listener.
        13 -> {
            val type = p0 as ProductType
            (capturedOwner as TransactionListener).invoke((capturedArg as Purchase).toStoreTransaction(type, null, null, null, null))
            Unit
        }
        // Starts the billing flow for the captured activity and parameters. Response code 0 is
        // BillingClient's OK code, so only a non-OK result reaches the logging block.
        14 -> {
            val client = p0 as StoreClient
            val result = client.launchBillingFlow(capturedOwner as Activity, capturedArg as FlowParams)
            val failedResult = if (result.responseCode != 0) result else null

            if (failedResult != null) {
                // The intent is fixed to GOOGLE_ERROR, so only the error arm runs, and it logs
                // with Log.e whatever the configured level. The message lambda is evaluated only
                // inside an arm that logs.
                val intent = LogIntent.GOOGLE_ERROR
                val message = { BillingStrings.BILLING_INTENT_FAILED.format(failedResult.toHumanReadableDescription()) }
                when (intent) {
                    LogIntent.DEBUG, LogIntent.PURCHASE, LogIntent.RC_SUCCESS, LogIntent.USER -> {
                        val level = LogLevel.DEBUG
                        if (LogConfig.logLevel.compareTo(level) <= 0) {
                            val tag = u0_2.p(level, StringBuilder("[Purchases] - "))
                            val msg = message.invoke() as String
                            Log.d(tag, msg)
                        }
                    }
                    LogIntent.GOOGLE_ERROR, LogIntent.RC_ERROR, LogIntent.AMAZON_ERROR, LogIntent.GALAXY_ERROR -> {
                        val msg = message.invoke() as String
                        Log.e("[Purchases] - ERROR", msg)
                    }
                    LogIntent.GOOGLE_WARNING, LogIntent.WARNING, LogIntent.AMAZON_WARNING, LogIntent.GALAXY_WARNING -> {
                        val level = LogLevel.WARN
                        if (LogConfig.logLevel.compareTo(level) <= 0) {
                            val tag = u0_2.p(level, StringBuilder("[Purchases] - "))
                            val msg = message.invoke() as String
                            Log.w(tag, msg)
                        }
                    }
                    LogIntent.INFO, LogIntent.RC_PURCHASE_SUCCESS -> {
                        val level = LogLevel.INFO
                        if (LogConfig.logLevel.compareTo(level) <= 0) {
                            val tag = u0_2.p(level, StringBuilder("[Purchases] - "))
                            val msg = message.invoke() as String
                            Log.i(tag, msg)
                        }
                    }
                    else -> {}
                }
            }
            Unit
        }
        // The intent is fixed to PURCHASE, so only the debug arm runs, and the DeferredAction
        // message is built only when the level check passes. The completion callback then receives
        // false whether or not anything was logged.
        15 -> {
            val intent = LogIntent.PURCHASE
            val details = capturedArg as PurchaseDetails
            val message = DeferredAction(9, intent, details)
            when (intent) {
                LogIntent.DEBUG, LogIntent.PURCHASE, LogIntent.RC_SUCCESS, LogIntent.USER -> {
                    val level = LogLevel.DEBUG
                    if (LogConfig.logLevel.compareTo(level) <= 0) {
                        val tag = u0_2.p(level, StringBuilder("[Purchases] - "))
                        val msg = message.invoke() as String
                        Log.d(tag, msg)
                    }
                }
                LogIntent.GOOGLE_ERROR, LogIntent.RC_ERROR, LogIntent.AMAZON_ERROR, LogIntent.GALAXY_ERROR -> {
                    val msg = message.invoke() as String
                    Log.e("[Purchases] - ERROR", msg)
                }
                LogIntent.GOOGLE_WARNING, LogIntent.WARNING, LogIntent.AMAZON_WARNING, LogIntent.GALAXY_WARNING -> {
                    val level = LogLevel.WARN
                    if (LogConfig.logLevel.compareTo(level) <= 0) {
                        val tag = u0_2.p(level, StringBuilder("[Purchases] - "))
                        val msg = message.invoke() as String
                        Log.w(tag, msg)
                    }
                }
                LogIntent.INFO, LogIntent.RC_PURCHASE_SUCCESS -> {
                    val level = LogLevel.INFO
                    if (LogConfig.logLevel.compareTo(level) <= 0) {
                        val tag = u0_2.p(level, StringBuilder("[Purchases] - "))
                        val msg = message.invoke() as String
                        Log.i(tag, msg)
                    }
                }
                else -> {}
            }

            (capturedOwner as CompletionCallback).invoke(false)
            Unit
        }
        // Appends the newly received list after the captured collection and passes the result on.
        // For example, [a] plus [b, c] gives [a, b, c].
        16 -> {
            (capturedOwner as PurchasesListCallback).invoke((capturedArg as Collection<*>) + (p0 as List<*>))
            Unit
        }
        // The instance built by the secondary constructor lands here, with the callback as
        // capturedOwner and the identifier as capturedArg.
        17 -> {
            val map = p0 as Map<*, *>
            val lambda = capturedOwner as Lambda<*>
            val values: Iterable<*> = map.values
            val identifier = capturedArg as String

            // True when any purchase in the map carries the captured identifier.
            val found = if (values is Collection<*> && values.isEmpty()) false
                else values.any { (it as PurchaseRecord).purchaseToken == identifier }

            (lambda as Callback).invoke(found)
            Unit
        }
        // Queries product details for the captured product IDs, using the client passed in. INAPP
        // maps to "inapp" and SUBS to "subs", and any other type falls back to "inapp". The
        // query's private method is looked up by name and parameter types, and its responses go to
        // processResult.
        18 -> {
            val client = p0 as StoreClient
            val query = capturedOwner as PurchaseQuery
            val productType = (ComposeNodeCalls.getField(query, "useCaseParams") as QueryParams).productType
            val typeName = when (productType) {
                ProductType.INAPP -> "inapp"
                ProductType.SUBS -> "subs"
                else -> null
            }
            try {
                ComposeNodeCalls.invoke(query, "queryProductDetailsAsyncEnsuringOneResponse", arrayOf(StoreClient::class.java, String::class.java, Set::class.java, QueryResultHandler::class.java), client, typeName ?: "inapp", capturedArg as Set<*>, QueryResultHandler { result, details -> query.processResult(result, details) })
            } catch (e: BillingSetupException) {
                val onError: Any = ComposeNodeCalls.getField(query, "onError") as Lambda<*>
                // The message is built as "exception message: cause message". A missing cause or
                // message is appended as the text "null", and the error goes to the query's
                // onError with StoreProblemError.
                val message = StringBuilder().append(e.message).append(": ").append(e.cause?.message).toString()
                (onError as Callback).invoke(PurchasesError(PurchasesErrorCode.StoreProblemError, message))
            }
            Unit
        }
        // Merges the captured map with the new one before calling onSuccess. On a duplicate key
        // the new map's value wins, so {k to 1} plus {k to 2} gives {k to 2}.
        19 -> {
            val query = capturedOwner as QueryPurchasesUseCase
            val merged = (capturedArg as Map<*, *>) + (p0 as Map<*, *>)
            (query.onSuccess as Callback).invoke(merged)
            Unit
        }
        // Chains the incoming modifier first and the captured one after it, so the incoming
        // modifier is the outer one.
        20 -> {
            (capturedOwner as LayoutNode).modifier = (p0 as Modifier).then(capturedArg as Modifier)
            Unit
        }
        // Detaches a view holder. When p0 is a platform owner, the holder leaves that owner's
        // views handler and both lookup maps, and its accessibility importance goes back to 0, the
        // auto value. Whatever p0 is, the view is handed out through the ref.
        21 -> {
            val holder = capturedOwner as ViewFactoryHolder<*>
            val platformOwner = p0 as? PlatformOwner
            if (platformOwner != null) {
                platformOwner.androidViewsHandler.removeView(holder)
                val layoutNodeToHolder = platformOwner.androidViewsHandler.layoutNodeToHolder
                val removedNode = platformOwner.androidViewsHandler.holderToLayoutNode.remove(holder)
                TypeIntrinsics.asMutableMap(layoutNodeToHolder).remove(removedNode)
                holder.importantForAccessibility = 0
            }
            (capturedArg as Ref.ObjectRef<Any?>).element = holder.view
            ComposeNodeCalls.setField(holder, "view", null)
            Unit
        }
        // Removes one frame awaiter under the registry lock. When the list becomes empty, the flag
        // is set to 0, so a 0 flag goes with an empty list.
        22 -> {
            val registry = capturedOwner as AwaiterRegistry
            val awaiter = capturedArg as Awaiter
            synchronized(ComposeNodeCalls.getField(registry, "lock")) {
                (ComposeNodeCalls.getField(registry, "awaiters") as MutableList<Any?>).remove(awaiter)
                if ((ComposeNodeCalls.getField(registry, "awaiters") as List<*>).isEmpty()) {
                    (ComposeNodeCalls.getField(registry, "hasAwaitersUnlocked") as AtomicInt).set(0)
                }
            }
            Unit
        }
        // Removes a waiting continuation under the latch's lock, so a removal cannot interleave
        // with other updates to the list that take the same lock.
        23 -> {
            val waiters = capturedOwner as WaiterList
            val continuation = capturedArg as CancellableContinuation<*>
            synchronized(ComposeNodeCalls.getField(waiters, "lock")) {
                (ComposeNodeCalls.getField(waiters, "awaiters") as MutableList<Any?>).remove(continuation)
            }
            Unit
        }
        24 -> {
            // Records the closing failure, with a non-cancellation cause attached as suppressed, then marks the holder shut down.
            val cause = p0 as Throwable?
            val holder = capturedOwner as ConnectionHolder
            val failure = capturedArg as Throwable?
            synchronized(ComposeNodeCalls.getField(holder, "stateLock")) {
                // A cause is attached only when both throwables are present, and a
                // CancellationException cause is never attached. For example, an IOException cause
                // is added to the failure as suppressed.
                if (failure != null && cause != null) {
                    val suppressed = if (cause is CancellationException) null else cause
                    if (suppressed != null) {
                        failure.addSuppressed(suppressed)
                    }
                }
                // closeCause is written even when the failure is null, which replaces any earlier
                // value.
                ComposeNodeCalls.setField(holder, "closeCause", failure)
                val state = ComposeNodeCalls.getField(holder, "_state") as CompletableSubject<Any?>
                // The state always moves to ShutDown, whatever it held before.
                state.value = ReleaseState.ShutDown
            }
            Unit
        }
        // Records the read value with the composition. A null p0 throws at the non-null assertion
        // before the optional read observer is called.
        25 -> {
            val valueObject = p0
            val observer = capturedOwner as SnapshotObserver
            observer.recordReadOf(valueObject!!)

            val readObserver = capturedArg as ReadObserver?
            readObserver?.invoke(valueObject)
            Unit
        }
        26 -> {
            val event = p0 as MotionEvent
            val filter = capturedArg as TouchFilter
            // A down event decides how the rest of the gesture is dispatched.
            if (event.actionMasked == 0) {
                val dispatcher = capturedOwner as TouchDispatcher
                ComposeNodeCalls.setField(dispatcher, "state", Class.forName("androidx.compose.ui.input.pointer.PointerInteropFilter\$DispatchToViewState").enumConstants[if (filter.onTouchEvent.invoke(event) as Boolean) 1 else 2])
            } else {
                // For events other than down, the handler still runs, but its return value is not
                // kept.
                filter.onTouchEvent.invoke(event)
            }
            Unit
        }
        // Sets enter and exit animations to 0 and then adjusts the pop-up target only when the
        // captured destination is a graph.
        27 -> {
            val builder = p0 as NavOptionsBuilder
            val controller = capturedArg as NavController
            val anim = ComposeNodeCalls.getField(builder, "builder") as NavOptions.Builder
            anim.setEnterAnim(0)
            anim.setExitAnim(0)

            val destination = capturedOwner as Destination
            if (destination is DestinationGroup) {
                // Pops up to the graph's start unless the current destination sits inside this group.
                val iterator = destination.hierarchy.iterator()
                // The walk ends with no pop-up change once an ancestor equals the current
                // destination's parent. If the hierarchy runs out first, pop-up goes to the last
                // destination of the graph's child hierarchy, not inclusive and with state saved.
                do {
                    if (!iterator.hasNext()) {
                        val graph = controller.graph
                        builder.popUpToId = (graph.childHierarchy().last() as Destination).id
                        ComposeNodeCalls.setField(builder, "inclusive", false)
                        // The fresh builder's inclusive value and its saveState of true are copied
                        // into the options builder's private fields.
                        val flags = PopUpToFlags()
                        flags.saveState = true
                        ComposeNodeCalls.setField(builder, "inclusive", flags.inclusive)
                        ComposeNodeCalls.setField(builder, "saveState", flags.saveState)
                        break
                    }
                    val ancestor = iterator.next() as Destination
                    val current = controller.currentDestination
                } while (ancestor != current?.parent)
            }
            Unit
        }
        // Navigates to the entry's destination with the captured options. A null destination or a
        // null navigation result returns null. The same destination returns the existing entry,
        // and a different one gets a new entry, with the target's default arguments merged in and
        // created through the controller behind the navigator's state.
        28 -> {
            val entry = p0 as BackStackEntry
            val navigator = capturedOwner as Navigator<Destination>
            val destination = entry.destination
            if (destination != null) {
                val target = navigator.navigate(destination, entry.arguments, capturedArg as NavOptions, null)
                if (target != null) {
                    if (target == destination) {
                        entry
                    } else {
                        val state = ComposeNodeCalls.invoke(navigator, "getState", arrayOf())
                        val args = target.addInDefaultArgs(entry.arguments)
                        val controller = ComposeNodeCalls.getField(state, "this\$0") as NavController
                        EntryFactory.create(controller.context, target, args, controller.hostLifecycleState, ComposeNodeCalls.getField(controller, "viewModel") as androidx.navigation.NavViewModelStoreProvider)
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }
        else -> {
            val purchasesError = p0 as PurchasesError
            ComposeNodeCalls.invoke(capturedOwner as ErrorHandler, "handleErrorFetchingOfferings", arrayOf(PurchasesError::class.java, Function1::class.java), purchasesError, capturedArg as Callback)
            Unit
        }
    }
}
