/*
 * Packs several unrelated two-argument callbacks into one class, chosen by variant, with three
 * untyped slots whose meaning depends on the variant. Variants 0 to 3 and 5 treat the first
 * argument as a composer and run a composable with the captured slots. Variant 4 receives a
 * request error and a retry decision, then either retries a remote config request against a
 * fallback URL or reports the error. The secondary constructors fix the slot layout for variants 4
 * and 5.
 */
package app.ui.internal

import android.util.Log
import app.task.q0_2
import com.moloco.sdk.internal.publisher.m0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.w1_2
import com.revenuecat.purchases.common.remoteconfig.PersistedRemoteConfigurationState
import java.net.URL
import kotlin.jvm.internal.Lambda
import m0.t0_2
import zm.q1_2
import zm.r1_2

/**
 * Two-argument callback whose behaviour depends on [variant]:
 * 0 provides the content alpha for a button, 1 to 3 and 5 re-invoke a composable with its captured
 * arguments, 4 handles a failed remote config request.
 */
class MultiCaseLambda(
    val flags: Int,
    val variant: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    /**
     * The request id goes into flags, and the manager, request body and cached state go into the
     * three slots, with variant fixed at 4.
     */
    constructor(
        manager: com.revenuecat.purchases.common.remoteconfig.e_2,
        requestId: Int,
        body: String,
        state: PersistedRemoteConfigurationState?,
    ) : this(requestId, 4, manager, body, state)

    /**
     * Content goes into the third slot, while first and second keep their places.
     */
    constructor(content: u0.d_2, first: Any?, second: Any?, flags: Int) : this(flags, 5, first, second, content)

    override fun invoke(arg1: Any?, arg2: Any?) {
        when (variant) {
            0 -> {
                val composer = arg1 as m0.o_2
                if (((arg2 as Number).toInt() and 0xb) == 2 && composer.x()) {
                    composer.I()
                } else {
                    // Runs ComposableContent variant 1 under key -1699085201, along with a
                    // one-element array built from first's current value. That variant provides
                    // the button text style before laying out the row.
                    m0.d_2.a(
                        arrayOf(j0.h_2.a.a(d1.p_2.c(((first as t0_2).value as d1.p_2).a))),
                        u0.e_2.b(composer, -1699085201, ComposableContent(second as d0.d0_2, third as u0.d_2, flags, 1)),
                        composer,
                        56
                    )
                }
            }
            1 -> {
                val composer = arg1 as m0.o_2
                // Variants 1 to 3 and 5 all set bit 0 of the mask they pass on, so captured flags
                // 0x6 arrive as 0x7.
                m0_2.c(first as y0.j_2, second as o8.k, third as q1.h_2, composer, flags or 1)
            }
            2 -> {
                val composer = arg1 as m0.o_2
                w1_2.F(first as x8.h_2, second as y0.j_2, third as q1.h_2, composer, flags or 1)
            }
            3 -> {
                val composer = arg1 as m0.o_2
                @Suppress("UNCHECKED_CAST")
                val content = third as (Any?, Any?) -> Unit
                t1.m0_2.a(first as s1.j0_2, second as t1.d0_2, content, composer, flags or 1)
            }
            4 -> {
                val error = arg1 as q1_2
                val behavior = arg2 as jn.v_2
                val manager = first as com.revenuecat.purchases.common.remoteconfig.e_2
                val requestId = flags
                val body = second as String
                val hasCachedState = (third as PersistedRemoteConfigurationState?) != null
                // A retry needs both a SHOULD_RETRY decision and no cached state. If either is
                // missing, the error is reported only when manager.l(requestId) returns true. A
                // request that passes this test but is no longer the latest id does nothing at
                // all.
                if (behavior == jn.v_2.SHOULD_RETRY && !hasCachedState) {
                    // Only the latest request may fall back.
                    if (manager.n.get() == requestId) {
                        val level = zm.k0.VERBOSE
                        if (jn.m_2.a.compareTo(level) <= 0) {
                            val tag = "[Purchases] - " + level.name
                            Log.v(tag, "Main remote config request failed with no cached config; trying the fallback endpoint.")
                        }
                        val client = manager.a
                        val onSuccess = j0.u_2(manager, requestId, 2)
                        val onError = jn.t_2(manager, requestId, 2)
                        val fallbackUrl = zq.m_2.Q(client.a.q) as URL?
                        if (fallbackUrl == null) {
                            val missingUrl = q1_2(r1_2.UnknownError, "No fallback base URL configured for remote config.")
                            m0_2.s(missingUrl)
                            onError.invoke(missingUrl)
                        } else {
                            val requestBody = qn.s_2(body)
                            val request = jn.k(wo.a_2.k(q0_2.m(requestBody, false, 3)), false)
                            val call = jn.c_2(client, fallbackUrl, requestBody, request, 1)
                            // The request is enqueued while holding the client's monitor, so it
                            // cannot interleave with other code locking the same client. It is
                            // sent with no delay.
                            synchronized(client) {
                                val delay = jn.p_2.NONE
                                client.a(client.p, call, client.f, request, yq.j_2(onSuccess, onError), delay)
                            }
                        }
                    }
                } else if (manager.l(requestId)) {
                    m0_2.s(error)
                }
            }
            else -> {
                val composer = arg1 as m0.o_2
                (third as u0.d_2).e(first, second, composer, m0.d_2.Q(flags) or 1)
            }
        }
    }
}
