/*
 * Runs a one-argument callback chosen by the type code, with data as the single captured value and
 * p1 as the call argument. The branches are unrelated: some copy fields, some forward p1 to a
 * method on data, and three act on a client cast from p1 with a fresh AtomicBoolean completion
 * flag. Others close jobs, channels and stores under locks. Branches 2, 5, 7, 22, 25 and 26 return
 * a computed value, the rest return Unit, and types above 28 fall into the last branch.
 */
package app.callbacks

import ads_mobile_sdk.g8_2
import android.util.Log
import com.applovin.impl.y9_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.play_billing.zzjd
import java.io.File
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import m0.j1_2
import kotlin.jvm.internal.Lambda

class MultiActionLambda(
    @JvmField val data: Any?,
    @JvmField val type: Int
) : Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                val properties = p1 as b1.l
                // properties.a becomes true for every state except one whose a equals 1.
                properties.a = ((data as k1.c_2).a.value as k1.a_2).a != 1
                Unit
            }

            1 -> {
                val builder = p1 as ps.a_2
                builder.a((data as ap.i_2).d, rs.q1_2.b)
                Unit
            }

            2 -> {
                val destination = p1 as b1.g_2
                // Returns false when the destination equals the captured one (by equals, not
                // identity). Otherwise d must be non-null or the branch throws, and it calls H on
                // the destination and returns true.
                if (destination == data as b1.g_2) {
                    false
                } else {
                    if (destination.d == null) throw IllegalStateException("Move focus landed at the root.")
                    z9.a_2.H(destination)
                    true
                }
            }

            3 -> {
                val error = p1 as zm.q1_2
                (data as cn.u_2).h()?.c(error)
                Unit
            }

            4 -> {
                val scope = p1 as d1.a0_2
                val source = data as d1.e0_2
                scope.a = source.d
                scope.b = source.f
                scope.c = source.g
                // Copies the remaining fields one by one from source, but d is always set to 0f
                // instead of being copied.
                scope.d = 0f
                scope.g = source.h
                scope.h = source.i
                scope.i = source.j
                scope.j = source.k
                scope.e = source.l_2
                scope.f = source.m
                Unit
            }

            5 -> {
                // Rebuilds the request with its first field set to null and the other four kept.
                // It passes that copy to the captured d2.f_2 and returns field a of the result.
                val request = p1 as d2.r_2
                (data as d2.f_2).a(
                    d2.r_2(
                        null,
                        request.b,
                        request.c,
                        request.d,
                        request.e
                    )
                ).a
            }

            6 -> {
                (data as h1.e0_2).b.a(p1 as f1.d_2)
                Unit
            }

            // Branches 7 and 22 call the same l function with different captured types and flags,
            // and return its result.
            7 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.l(data as m0.p_2, 3)

            // Ignores p1 and calls the captured function with true.
            8 -> {
                (data as ho.k).invoke(true)
                Unit
            }

            9 -> {
                val error = p1 as zm.q1_2?
                val wrapper = data as jo.e_2
                // A null error counts as success and calls wrapper.a(). A non-null error goes to
                // the wrapper's b callback instead.
                if (error == null) {
                    wrapper.a()
                } else {
                    wrapper.b.invoke(error)
                }
                Unit
            }

            10 -> {
                val client = p1 as d9.b_2
                val isCompleted = AtomicBoolean(false)
                // The completion flag starts false and lives in the callback, and that same
                // callback object is handed to both tasks built below.
                val callback = g8_2(19, isCompleted, data as jo.c_2)
                val billingClient = client as d9.c_2
                // A null future means the async call could not be started
                if (d9.c_2.k(
                        h4_2(2, billingClient, callback),
                        30000L,
                        fi.m0_2(7, billingClient, callback),
                        billingClient.r(),
                        billingClient.j()
                    ) == null
                ) {
                    // When the start fails, records MISSING_RESULT_FROM_EXECUTE_ASYNC with code 13
                    // against the result of u(). It then reports that same result through
                    // callback.j with null data.
                    val result = billingClient.u()
                    billingClient.H(zzjd.MISSING_RESULT_FROM_EXECUTE_ASYNC, 13, result)
                    callback.j(result, null)
                }
                Unit
            }

            11 -> {
                val client = p1 as d9.b_2
                val isCompleted = AtomicBoolean(false)
                val wrapper = data as jo.n_2
                val params = wrapper.f
                val date = Date()
                // l turns the type string into a product type, or null. Null takes the error
                // branch, which logs, builds a result with a = 5, and reports it through jo.e_2.e
                // with a null list.
                val productType = e9.a_2.l(params.c)
                if (productType != null) {
                    // The Date taken just before the query is handed to the response callback
                    // together with the flag and the wrapper.
                    client.f(productType, y9_2(10, isCompleted, wrapper, date))
                } else {
                    Log.e(
                        "[Purchases] - ERROR",
                        String.format("Invalid product type passed to %s.", "queryPurchaseHistory")
                    )
                    val builder = d9.k.a()
                    builder.a = 5
                    jo.e_2.e(wrapper, builder.a(), null, null, 12)
                }
                Unit
            }

            12 -> {
                val client = p1 as d9.b_2
                val wrapper = data as jo.c_2
                val params = wrapper.h as jo.q_2
                val productType = e9.a_2.l(params.d)
                if (productType != null) {
                    val typeName = params.d
                    val listener = il.d_2(wrapper, 6)
                    val isCompleted = AtomicBoolean(false)
                    val date = Date()
                    // Unlike branch 11, this also passes the original type name and a listener,
                    // and its failure report carries an empty list instead of null.
                    client.f(productType, jo.p_2(isCompleted, wrapper, typeName, date, listener))
                } else {
                    Log.e(
                        "[Purchases] - ERROR",
                        String.format("Invalid product type passed to %s.", "queryPurchasesByType")
                    )
                    val builder = d9.k.a()
                    builder.a = 5
                    jo.e_2.e(wrapper, builder.a(), emptyList<Any?>(), null, 12)
                }
                Unit
            }

            13 -> {
                (data as s1.s_2).A(p1 as k2.b_2)
                Unit
            }

            14 -> {
                // Ignores p1 and unregisters the captured frame callback from m0.v_2.b.
                m0.v_2.b.removeFrameCallback(data as m0.u_2)
                Unit
            }

            15 -> {
                val cause = p1 as Throwable?
                val exception = zr.d0_2.a("Recomposer effect job completed", cause)
                val recomposer = data as j1_2
                // Under the recomposer's lock b, an existing job c moves the state to ShuttingDown
                // and receives the exception through g. o is cleared and a CallbackLambda(24)
                // carrying the cause is registered with job.w. With no job, the exception is
                // stored in d and the state goes straight to ShutDown.
                synchronized(recomposer.b) {
                    val job = recomposer.c
                    if (job != null) {
                        recomposer.q.j(null, m0.g1_2.ShuttingDown)
                        job.g(exception)
                        recomposer.o = null
                        job.w(CallbackLambda(24, recomposer, cause))
                    } else {
                        recomposer.d = exception
                        recomposer.q.j(null, m0.g1_2.ShutDown)
                    }
                }
                Unit
            }

            16 -> {
                (data as m0.s_2).v(p1)
                Unit
            }

            17 -> {
                val cause = p1 as Throwable?
                val owner = data as o1.u_2
                // Passes the cause to c's m and then clears c, so a second call finds null and
                // does nothing.
                owner.c?.m(cause)
                owner.c = null
                Unit
            }

            18 -> {
                (data as q8.d_2).k = true
                Unit
            }

            19 -> {
                val error = p1 as zm.q1_2
                (data as CallbackLambda).invoke(error)
                Unit
            }

            20 -> {
                val mapping = p1 as sn.e_2
                val cache = (data as qj.d_2).c as ln.f_2
                // The nested synchronized on the same cache does not deadlock, because JVM
                // monitors are reentrant. The JSON is written first and the current time in
                // milliseconds second, each under the key held in a field's value.
                synchronized(cache) {
                    val json = mapping.a()
                    cache.a
                        .edit()
                        .putString(cache.l_2.value as String, json.toString())
                        .apply()
                    synchronized(cache) {
                        val date = Date()
                        cache.a
                            .edit()
                            .putLong(cache.m.value as String, date.time)
                            .apply()
                    }
                }
                val level = zm.k0.DEBUG
                // Logs only when the configured level jn.m_2.a compares at or below DEBUG.
                if (jn.m_2.a.compareTo(level) <= 0) {
                    com.google.android.gms.internal.measurement.u0_2.u(
                        level,
                        StringBuilder("[Purchases] - "),
                        "tag",
                        "Successfully updated product entitlement mappings."
                    )
                }
                Unit
            }

            21 -> {
                val scope = p1 as t1.j1_2
                val owner = data as t1.u_2
                // Observation runs only while the scope is still contained in its collection b. A
                // scope that has been removed is skipped.
                if (scope.b.contains(scope)) {
                    owner.d.snapshotObserver.a(scope, owner.y, n1.e_2(scope, owner))
                }
                Unit
            }

            22 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.l(data as t1.o0_2, 5)

            23 -> {
                val channel = data as bs.j_2
                // Ignores p1 and sends Unit into the captured channel through e.
                channel.e(Unit)
                Unit
            }

            24 -> {
                val cause = p1 as Throwable?
                val store = data as t3.y_2
                val holder = store.j
                // A non-null cause is wrapped in t3.i0_2 and passed to store.h first. The holder's
                // value is then closed only when isInitialized() is true.
                if (cause != null) {
                    store.h.d(t3.i0_2(cause))
                }
                if (holder.isInitialized()) {
                    (holder.value as t3.f0_2).close()
                }
                Unit
            }

            25 -> t3.q0_2((data as zr.b0_2).c(), p1 as File)

            26 -> androidx.lifecycle.q_2(4, data as t6.f_2, p1 as r6.j_2)

            27 -> {
                // Invokes each callback in index order with the same p1, and any element that is
                // not a Function1 fails the cast.
                val callbacks = data as List<*>
                val size = callbacks.size
                for (index in 0 until size) {
                    (callbacks[index] as Function1<Any?, Any?>).invoke(p1)
                }
                Unit
            }

            28 -> {
                val observer = data as w0.w_2
                // Under observer.f's lock, h and its b must be non-null, since !! throws
                // otherwise. The map c is created on first use and registered through scope.f
                // under value, and only then is p1 recorded with the token.
                synchronized(observer.f) {
                    val scope = observer.h!!
                    val value = scope.b!!
                    val token = scope.d
                    var map = scope.c
                    if (map == null) {
                        map = w.m_2()
                        scope.c = map
                        scope.f.j(value, map)
                    }
                    scope.c(p1, token, value, map)
                }
                Unit
            }

            else -> {
                val node = p1 as w1.g_2
                w1.p_2.b(node, (data as w1.e_2).a)
                Unit
            }
        }
    }
}
