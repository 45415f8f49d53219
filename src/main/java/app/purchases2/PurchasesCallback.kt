/*
 * Runs one of many single-argument callbacks, casting event, extra and viewModel to whatever types
 * the selected branch needs. The branches cover several jobs: reporting a failed offline
 * computation, registering or removing component and frame callbacks, wiring a lifecycle observer,
 * and signalling on a file name. Others fail queued updates, map product responses, or forward
 * customer info, errors and a country code. The disposable-effect branches return a j_2 built from
 * their captured values; the rest return Unit. A state whose argument types do not match the
 * values given fails with a ClassCastException.
 */
package app.purchases2

import android.content.Context
import android.util.Log
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.j_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.c_2
import com.revenuecat.purchases.common.networking.WebBillingProductsResponse
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException

// Several unrelated callbacks share this class; the state selects which one runs.
class PurchasesCallback(
    private val state: Int,
    private val extra: Any?,
    private val viewModel: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * State 17 has no explicit branch, so it reaches else.
     */
    constructor(onResult: Function1<*, *>, holder: nd.h_2) : this(17, onResult, holder)

    /**
     * State 7 sends the mapped product list to onSuccess, or the exception's a field to onError.
     */
    constructor(onSuccess: Function1<*, *>, onError: Function1<*, *>) : this(7, onSuccess, onError)

    override operator fun invoke(event: Any?): Any? = when (state) {
        0 -> {
            val error = event as zm.q1_2
            Log.e("[Purchases] - ERROR", String.format("Error computing offline CustomerInfo. Will return original error. Creation error: %s", error))
            // The optional object in d receives the error before the handler runs.
            val player = (extra as ib.a_2).d as c_2?
            if (player != null) {
                player.j(error)
            }

            viewModel as OfflineEntitlementsHandler
            // The handler's own state picks its path; any non-zero state passes this error to
            // every failure callback queued under its key.
            viewModel.invoke(error)

            Unit
        }
        1 -> {
            val scope = event as DisposableEffectScope

            val context = extra as Context

            val listener = viewModel as t1.z_2
            // Registration goes on the application context; the returned j_2 gets the same context
            // and listener.
            context.applicationContext.registerComponentCallbacks(listener)

            j_2(4, context, listener)
        }
        2 -> {
            val t = event as Throwable?
            extra as t1.b0_2
            viewModel as m0.u_2

            // Removal from g happens under the monitor of e, the same object other code can lock
            // around g.
            synchronized(extra.e) { extra.g.remove(viewModel) }

            Unit

        }
        3 -> {
            val t = event as Throwable?

            extra as t1.c0_2
            viewModel as m0.u_2

            extra.a_4.removeFrameCallback(viewModel)

            Unit
        }
        4 -> {
            val lifecycleOwner = event as t1.l
            extra as t1.f2_2
            val content = viewModel as Function2<*, *, *>

            // Nothing happens once c is set. On the first call d is null, so the lifecycle is
            // stored and extra observes it. Later calls apply the content through b.d only when
            // the lifecycle is at least CREATED.
            if (!extra.c) {
                val lifecycle = lifecycleOwner.a.lifecycle
                extra.e = content
                val oldLifecycle = extra.d

                if (oldLifecycle == null) {
                    extra.d = lifecycle
                    lifecycle.addObserver(extra)
                } else if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                    extra.b.d(
                        u0.d_2(
                            -2000640158,
                            true,
                            t1.e2_2(extra, content, 1)
                        )
                    )
                }
            }

            Unit
        }
        5 -> {
            // A null event never matches, because File.name is non-null; trySendBlocking waits for
            // channel space.
            if ((event as String?) == (extra as File).name) {
                (viewModel as ProducerScope<Unit>).trySendBlocking(Unit)
            }

            Unit
        }
        6 -> {

            event as Throwable?
            extra as a0.i0_2
            viewModel as nd.h_2


            extra.invoke(event)

            val scope = viewModel.c as bs.j_2
            scope.j(event, false)

            // Fail every update still queued once the scope is gone.
            var res: Unit?
            do {
                // Each pass takes the next entry through p and r_2.a, and its b.g0 receives the
                // event, or a new CancellationException when the event is null. The loop stops at
                // the first null.
                val done = bs.r_2.a(scope.p())
                res = if (done != null) {
                    (done as t3.k0).b.g0(event ?: CancellationException("DataStore scope was cancelled before updateData could complete"))

                    Unit
                } else {
                    null
                }
            } while (res != null)


            Unit
        }
        7 -> {
            event as WebBillingProductsResponse


            try {
                // A zm.s1_2 thrown for any product skips the success callback, so it never gets a
                // partial list.
                val webBillingProducts = event.productDetails.map {
                    uo.d_2.a(it)
                }

                (extra as (Any?) -> Any?).invoke(webBillingProducts)
            } catch (e: zm.s1_2) {
                (viewModel as (Any?) -> Any?).invoke(e.a)
            }

            Unit
        }
        8 -> {
            event as Throwable?
            extra as m2.h_2


            if (event != null) {
                // Cancellation sets d. Only if the job in b accepts cancel(true) are a, b and c
                // cleared; other throwables go to b(event).
                if (event is CancellationException) {
                    extra.d = true
                    val job = extra.b
                    if (job != null && job.b.cancel(true)) {
                        extra.a = null
                        extra.b = null
                        extra.c = null
                    }
                } else {
                    extra.b(event)
                }
            } else {
                // A null event means success, and viewModel's F() result is passed to a.
                extra.a(
                    (viewModel as zr.h0_2).F()
                )
            }
            Unit
        }
        9 -> {
            event as IOException
            extra as xs.f_2
            viewModel as b7.q_2
            // h runs while extra's monitor is held.
            synchronized(extra) {
                viewModel.h()
            }

            Unit
        }
        10 -> {
            event as q1.s_2

            q1.s_2.a(extra as q1.t_2, 0, 0, (viewModel as y0.k).d)

            Unit
        }
        11 -> {
            val scope = event as DisposableEffectScope
            extra as z.l0_2
            viewModel as z.l0_2

            // viewModel joins extra's i set before both go into the returned j_2.
            extra.i.add(viewModel)

            j_2(5, extra, viewModel)
        }
        12 -> {
            val scope = event as DisposableEffectScope
            extra as z.l0_2
            viewModel as z.g0_2

            // Unlike states 11 and 13, nothing is added to extra before the j_2 is built.
            j_2(6, extra, viewModel)
        }
        13 -> {
            val scope = event as DisposableEffectScope
            extra as z.l0_2
            viewModel as z.i0_2

            // viewModel joins extra's h set before both go into the returned j_2.
            extra.h.add(viewModel)

            j_2(7, extra, viewModel)
        }
        14 -> {
            // The wrapped error is the one captured in viewModel, not the event; a null extra
            // makes this a no-op.
            event as zm.q1_2

            (extra as ((Any?) -> Any?)?)?.invoke(
                zm.u2_2(viewModel as zm.q1_2)
            )

            Unit
        }
        15 -> {
            val customerInfo = event as zm.o_2

            (extra as ((Any?, Any?) -> Any?)?)?.invoke(viewModel as mo.e0_2, customerInfo)

            Unit
        }
        16 -> {
            val countryCode = event as String

            extra as com.revenuecat.purchases.c_2
            // The country code is stored in L before the callback held in viewModel's a receives
            // it.
            extra.L = countryCode


            ((viewModel as zm.i0_2).a as ko.b_2).invoke(countryCode)

            Unit
        }
        else -> {
            val sequence = event as vr.g_2

            extra as (Any?) -> Any?
            viewModel as nd.h_2

            // The sequence passes through p0 with a zo.g_2 built from viewModel before reaching
            // extra.
            extra.invoke(
                vr.j_2.p0(
                    sequence,
                    zo.g_2(viewModel, 1)
                )
            )

            Unit
        }
    }
}
