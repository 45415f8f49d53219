/*
 * Packs many unrelated one-argument callbacks into a single function type: caseIndex picks a
 * branch in invoke, and the three captured slots hold that branch's state, cast back to concrete
 * types only when invoke runs. The secondary constructors fix the index for cases 0, 1, 6, 20 and
 * 21; all other cases come through the primary constructor. Branches cover billing connection
 * results, purchase lookup and merging, layout placement, in-app message display, Android view
 * holders, offerings caching, lifecycle observers and permission state. Branches 5 and 12 return a
 * built value; every other branch returns Unit.
 */
package app.callbacks2

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.internal.measurement.u0_2
import app.font.cache.i0_2
import h3.t0_2
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import m0.w0_2
import m0.y1_2
import ni.o0_2
import s1.j0_2
import s1.n0_2
import zm.a2
import zm.e1_2
import zm.k0
import zm.l1_2
import zm.m0_2
import zm.q0_2
import zm.q1_2
import zm.r1_2
import zm.z2_2

class PurchasesLambda(
    val caseIndex: Int,
    val capturedA: Any?,
    val capturedB: Any?,
    val capturedC: Any?
) : (Any?) -> Any? {

    /**
     * Case 1 stores onError in capturedB and the date in capturedC. This is the reverse of the
     * parameter order, and branch 1 depends on that layout.
     */
    constructor(billing: u_2, date: Date, onError: (q1_2) -> Unit) : this(1, billing, onError, date)

    /**
     * Case 0 stores onError in capturedB and onSuccess in capturedC.
     */
    constructor(billing: u_2, onError: (q1_2) -> Unit, onSuccess: (String) -> Unit) : this(0, billing, onError, onSuccess)

    constructor(
        player: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.c_2,
        onResult: (q1_2) -> Unit,
        error: q1_2
    ) : this(20, player, onResult, error)

    constructor(sku: String, onFound: (mo.e0_2) -> Unit, onError: (q1_2) -> Unit) : this(6, sku, onFound, onError)

    /**
     * Case 21 stores onSuccess in capturedB and the identifier in capturedC, again the reverse of
     * the parameter order.
     */
    constructor(source: e1_2, identifier: String, onSuccess: (zm.o_2) -> Unit) : this(21, source, onSuccess, identifier)

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // A null q1_2 means the billing connection succeeded. Only then is store-country
                // fetching continued through n.d. A non-null value is logged and passed straight
                // to onError.
                val countryCodeResult = p1 as q1_2?
                val onError = capturedB as (q1_2) -> Unit
                if (countryCodeResult == null) {
                    val storeCountryFetcher = capturedA as u_2
                    val onSuccess = capturedC as (String) -> Unit
                    storeCountryFetcher.n.d(
                        j_2(storeCountryFetcher, onSuccess, onError),
                        k(0, onError)
                    )
                } else {
                    Log.e(
                        "[Purchases] - ERROR",
                        "Error connecting to billing client to get store country: %s".format(countryCodeResult)
                    )
                    onError.invoke(countryCodeResult)
                }
            }
            1 -> {
                val storeCountryFetcher = capturedA as u_2
                val date = capturedC as Date
                val error = p1 as q1_2
                // x(false, date, null) on the owner runs before the error reaches the caller's
                // callback.
                storeCountryFetcher.x(false, date, null)
                (capturedB as (q1_2) -> Unit).invoke(error)
            }
            // Cases 2 and 3 are identical apart from where the flag is read: offset.g here and
            // offset.i in case 3. When the flag is true, q1.s_2.c is used with the scope;
            // otherwise q1.s_2.a places at the given position with a 0f last argument. Both
            // coordinates pass through density.v first.
            2 -> {
                val placeable = capturedB as q1.t_2
                val scope = p1 as q1.s_2
                val density = capturedC as s1.q_2
                val offset = capturedA as d0.b0_2
                val placeRelative = offset.g
                val y = offset.f
                val x = offset.d
                if (placeRelative) {
                    q1.s_2.c(scope, placeable, density.v(x), density.v(y))
                } else {
                    q1.s_2.a(placeable, density.v(x), density.v(y), 0.0f)
                }
            }
            3 -> {
                val placeable = capturedB as q1.t_2
                val scope = p1 as q1.s_2
                val density = capturedC as s1.q_2
                val offset = capturedA as d0.c0_2
                val placeRelative = offset.i
                val y = offset.f
                val x = offset.d
                if (placeRelative) {
                    q1.s_2.c(scope, placeable, density.v(x), density.v(y))
                } else {
                    q1.s_2.a(placeable, density.v(x), density.v(y), 0.0f)
                }
            }
            // The horizontal offset depends on layout direction. Ltr takes padding.a and any other
            // direction takes padding.c; the vertical offset is always padding.b.
            4 -> {
                val placeable = capturedA as q1.t_2
                val measureScope = capturedB as s1.q_2
                val padding = (capturedC as d0.e0_2).d
                val layoutDirection = measureScope.a.p
                q1.s_2.a(
                    placeable,
                    measureScope.v(if (layoutDirection == k2.i_2.Ltr) padding.a else padding.c),
                    measureScope.v(padding.b),
                    0.0f
                )
            }
            5 -> {
                val dispatcher = capturedA as d.d0_2
                val imageBitmap = capturedB as LifecycleOwner
                val imageVector = capturedC as e.b_2
                // Registers the captured e.b_2 with the dispatcher for the given owner, then
                // returns a value built from it.
                dispatcher.a(imageBitmap, imageVector)
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.l(imageVector, 2)
            }
            6 -> {
                val list = p1 as List<mo.e0_2>
                val sku = capturedA as String
                // find returns the first purchase whose b contains the SKU, so if several match,
                // list order decides. If none match, a PurchaseInvalidError naming the SKU goes to
                // the error callback.
                val purchase = list.find { sku in it.b }
                if (purchase != null) {
                    (capturedB as (mo.e0_2) -> Unit).invoke(purchase)
                } else {
                    val error = q1_2(
                        r1_2.PurchaseInvalidError,
                        "Couldn't find existing purchase for SKU: %s".format(sku)
                    )
                    (capturedC as (q1_2) -> Unit).invoke(error)
                }
            }
            7 -> {
                val isSubscription = p1 as Boolean
                val onProductType = capturedA as a0.h_2
                // A subscription answer resolves to SUBS at once. Otherwise an "inapp" query runs
                // through ho.m_2.w with the captured string, and its result reaches the same
                // callback.
                if (isSubscription) {
                    onProductType.invoke(l1_2.SUBS)
                } else {
                    (capturedB as ho.m_2).w(
                        "inapp",
                        capturedC as String,
                        onProductType,
                        ho.g_2(onProductType, 0)
                    )
                }
            }
            8 -> {
                val purchase = p1 as mo.e0_2
                val mergedPurchases = capturedA as ArrayList<mo.e0_2>
                // Each call appends one purchase. The merged list is handed to h() only when its
                // size equals the captured list's size, so a three-item list fires on the third
                // call; later calls grow the list past that size and do not fire. Nothing is
                // delivered if h() returns null.
                mergedPurchases.add(purchase)
                if (mergedPurchases.size == (capturedB as List<*>).size) {
                    val it = (capturedC as ho.m_2).h()
                    it?.d(mergedPurchases)
                }
            }
            9 -> {
                val subsPurchases = p1 as List<*>
                (capturedA as ho.m_2).v(
                    "inapp",
                    a0.h_2(16, capturedC as z2_2, subsPurchases),
                    capturedB as xo.g_2
                )
            }
            10 -> {
                val handler = p1 as d9.b_2
                // The activity is held weakly, so it may already be collected. The message is
                // shown only after four checks, in order: not null, not finishing, not destroyed,
                // and a decor view with a window token. Each refusal is logged only when jn.m_2.a
                // is at or below DEBUG.
                val activity = (capturedA as WeakReference<Activity>).get()
                if (activity == null) {
                    val level = k0.DEBUG
                    if (jn.m_2.a.compareTo(level) <= 0) {
                        u0_2.u(level, StringBuilder("[Purchases] - "), "tag",
                            "Activity is null, not showing Google Play in-app message.")
                    }
                } else if (activity.isFinishing) {
                    val level = k0.DEBUG
                    if (jn.m_2.a.compareTo(level) <= 0) {
                        u0_2.u(level, StringBuilder("[Purchases] - "), "tag",
                            "Activity is finishing, not showing Google Play in-app message.")
                    }
                } else if (activity.isDestroyed) {
                    val level = k0.DEBUG
                    if (jn.m_2.a.compareTo(level) <= 0) {
                        u0_2.u(level, StringBuilder("[Purchases] - "), "tag",
                            "Activity is destroyed, not showing Google Play in-app message.")
                    }
                } else if (activity.window?.peekDecorView()?.windowToken == null) {
                    val level = k0.DEBUG
                    if (jn.m_2.a.compareTo(level) <= 0) {
                        u0_2.u(level, StringBuilder("[Purchases] - "), "tag",
                            "Activity is not attached to a window, not showing Google Play in-app message.")
                    }
                } else {
                    try {
                        handler.g(activity, capturedB as d5.d_2, a5.a0_2(capturedC as a2, 28))
                    } catch (e: RuntimeException) {
                        Log.e(
                            "[Purchases] - ERROR",
                            "Error showing Google Play in-app message: %s".format(e),
                            e
                        )
                    }
                }
            }
            11 -> {
                val updatedNode = p1 as j0_2
                val androidViewHolder = capturedA as l2.m_2
                // Only a t1.p_2 node gets the holder registered in both maps and added as a child
                // view. importantForAccessibility 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES.
                if (updatedNode is t1.p_2) {
                    val layoutNode = capturedB as s1.s_2
                    updatedNode.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.put(androidViewHolder, layoutNode)
                    updatedNode.`getAndroidViewsHandler$ui_release`().addView(androidViewHolder)
                    updatedNode.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder.put(layoutNode, androidViewHolder)
                    androidViewHolder.setImportantForAccessibility(1)
                    t0_2.l(androidViewHolder, t1.n_2(layoutNode, updatedNode, updatedNode))
                }
                // The factory view is applied whatever the node type, but only when the ref holds
                // a non-null element.
                val factoryValue = (capturedC as Ref.ObjectRef<*>).element
                if (factoryValue != null) {
                    androidViewHolder.`setView$ui_release`(factoryValue as View)
                }
            }
            12 -> {
                val provideContent = a0.x_2(capturedC as n0_2, 23)
                // Registers a content provider under the captured string key, then returns a value
                // built from the registry entry.
                val registryEntry = (capturedA as v0.c_2).c(capturedB as String, provideContent)
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.l(registryEntry, 4)
            }
            13 -> {
                val results = p1 as List<*>
                val task = (capturedA as nd.h_2).c as com.google.android.gms.internal.auth.g_2
                val checkStatuses = capturedB as LinkedHashMap<*, *>
                val onResult = capturedC as r6.n_2
                // The results, check statuses and result callback are bundled into an e_2 (index
                // 20) and handed to the task's q.
                com.google.android.gms.internal.auth.g_2.q(
                    task,
                    com.tiktok.appevents.e_2(20, checkStatuses, results, onResult)
                )
            }
            14 -> {
                val googleOAuthResponse = p1 as rn.h_2
                val owner = capturedA as rn.g_2
                val current: m0_2? = googleOAuthResponse.a.a
                // The current m0_2 is forwarded only when present, while owner.f is always reset
                // to an empty list.
                if (current != null) {
                    owner.d.a(current)
                }
                owner.f.a(emptyList())
                val cache = owner.a
                val offerings: q0_2 = googleOAuthResponse.a
                val cacheKey = capturedB as String?
                synchronized(cache) {
                    val cachedOfferings = cache.e as d_2
                    cachedOfferings.b = offerings
                    cachedOfferings.a = Date()
                    if (cacheKey != null) {
                        val preferences = cache.c as ln.f_2
                        synchronized(preferences) {
                            preferences.a.edit().putString(preferences.p.value as String, cacheKey).apply()
                        }
                    }
                    (cache.e as d_2).a = Date()
                    // Stores a new String built from the characters of the value from c(), not the
                    // original reference.
                    cache.b = String((cache.f as jn.n_2).c().toCharArray())
                }
                // After the cache update, a c0_2 (index 10) with the callback and response is
                // passed to owner.l_2.c, and an e_2 (index 21) is handed to q with owner.h.
                owner.l_2.c(ao.c0_2(10, owner, capturedC as (Any?) -> Unit, googleOAuthResponse))
                val loginHandler = owner.h
                com.google.android.gms.internal.auth.g_2.q(
                    loginHandler,
                    com.tiktok.appevents.e_2(21, googleOAuthResponse, owner, current)
                )
            }
            15 -> {
                val purchaseMap = p1 as Map<String, mo.e0_2>
                val purchaseDao = (capturedA as o0_2).b as ln.f_2
                // g receives the whole map, including pending purchases, before filtering.
                val purchaseSkuList = purchaseDao.g(purchaseMap)

                // Get all non-pending purchases.
                val nonPendingItems = purchaseMap.values.filter { it.f != mo.t_2.PENDING }

                val skuDetails = capturedC as sn.e_2
                val returnValue = nonPendingItems.flatMap { purchase ->
                    val hasExistingPurchase = !purchaseSkuList.contains(purchase)
                    val expirationTime = when (purchase.c) {
                        // Subscriptions get an expiration of now plus one day (86,400,000 ms);
                        // other product types get null.
                        l1_2.SUBS -> Date(TimeUnit.DAYS.toMillis(1) + Date().time)
                        else -> null
                    }
                    // Each purchase yields one entry per SKU in b. Two non-pending purchases with
                    // 2 and 1 SKUs produce 3 entries. A SKU without details gets a null second
                    // field and an empty list.
                    purchase.b.map { sku ->
                        val details = skuDetails.a[sku] as sn.d_2?
                        sn.f_2(
                            sku,
                            details?.b,
                            purchase,
                            if (details != null) details.c else emptyList(),
                            expirationTime,
                            hasExistingPurchase
                        )
                    }
                }
                (capturedB as ho.k).invoke(returnValue)
            }
            16 -> {
                val consumed = p1 as LifecycleOwner?
                val event = capturedA as t6.f_2
                val observers = event.g
                val resultHandler = capturedB as Fragment
                // An observer is added only when a LifecycleOwner arrived, no pair in event.g has
                // the fragment's tag as its first element, and the fragment's view lifecycle is at
                // least CREATED.
                val hasContractOwner: Boolean = observers.any { (it as Pair<*, *>).first == resultHandler.tag }
                if (consumed != null && !hasContractOwner) {
                    val registry = resultHandler.viewLifecycleOwner.lifecycle
                    if (registry.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        registry.addObserver(event.i.invoke(capturedC as r6.j_2) as LifecycleObserver)
                    }
                }
            }
            17 -> {
                (p1 as d1.a0_2).c = ((capturedA as y1_2<*>).value as Number).toFloat()
                (p1 as d1.a0_2).a = ((capturedB as y1_2<*>).value as Number).toFloat()
                (p1 as d1.a0_2).b = ((capturedB as y1_2<*>).value as Number).toFloat()
                (p1 as d1.a0_2).h = (capturedC as y1_2<i0_2>).value.a
            }
            18 -> {
                val window = capturedA as y8.e_2
                val observer = capturedB as ViewTreeObserver
                val contractState = capturedC as y8.h_2
                // Android throws on calls to a ViewTreeObserver that is no longer alive. In that
                // case the listener is removed through the view's current observer instead.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(contractState)
                } else {
                    window.a_4.viewTreeObserver.removeOnPreDrawListener(contractState)
                }
            }
            19 -> {
                val lifecycle = p1 as z.f_2
                val state = capturedA as z.d_2
                z.q_2.j(lifecycle, state.c)
                val activity = capturedB as w8.b_2
                // The new state is computed from the captured state and the current value. Only
                // when it differs are both held values updated, h cleared, c invoked and the flag
                // set to true, so the flag marks that a change happened.
                val basePermissionState = z.d_2.a(state, lifecycle.d.value)
                if (basePermissionState != lifecycle.d.value) {
                    val sandboxExtensions = state.c
                    (sandboxExtensions.f as w0_2<Any?>).value = basePermissionState
                    (activity.f as w0_2<Any?>).value = basePermissionState
                    lifecycle.h.value = false
                    (lifecycle.c as () -> Unit).invoke()
                    (capturedC as Ref.BooleanRef).element = true
                }
            }
            20 -> {
                (capturedA as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.c_2).e(
                    zm.v_2(
                        capturedB as (q1_2) -> Unit,
                        capturedC as q1_2,
                        0
                    )
                )
            }
            21 -> {
                val result = p1 as zm.o_2
                (capturedA as e1_2).d.k(result, capturedC as String)
                (capturedB as (zm.o_2) -> Unit).invoke(result)
            }
            22 -> {
                val error = p1 as q1_2
                // Cases 22 and the default both report to bc.t_2.g with the captured date. 22
                // passes the error, while the default passes null and forwards the response. The
                // default branch handles every index not listed above.
                bc.t_2.g(capturedA as bc.t_2, error, capturedB as Date)
                (capturedC as zm.f0_2).invoke(error)
            }
            else -> {
                val postbackResponse = p1 as zm.o_2
                bc.t_2.g(capturedA as bc.t_2, null, capturedB as Date)
                (capturedC as zm.f0_2).invoke(postbackResponse)
            }
        }
        return Unit
    }
}
