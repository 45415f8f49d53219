/*
 * Builds three-argument callbacks whose behaviour is fixed at construction by caseIndex, together
 * with the captured values arg0, arg1 and arg2. Cases 0 and 1 read only p1, treat it as a
 * composer, and return a value built from what it supplies. Any other index treats the call
 * arguments as a JSON body, a data source and a payload string, and forwards them with the
 * captures to rn.g_2.a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import t1.n1_2

class ComposedModifierFunction(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Function<*>,
    val caseIndex: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes caseIndex to 1. block must be a SuspendLambda, or the cast throws ClassCastException
     * at construction.
     */
    constructor(key: Any?, booleanKey: Boolean?, block: Function2<*, *, *>) :
        this(key, booleanKey, block as SuspendLambda, 1)

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val composer = p1 as m0.o_2
                // This N is closed by the final p(false), and the next N by the p(false) right
                // after the cached lookup, so the two pairs nest.
                composer.N(-756081143)
                val indication = composer.j(a0.v0_2.a) as a0.s0_2
                composer.N(-492369756)
                // remembered interaction source, created on first composition
                var remembered = composer.F()
                // The slot counts as empty only when it is identical to m0.k.a; only then is a
                // fresh c0.g_2 built and stored through V.
                if (remembered === m0.k.a) {
                    remembered = c0.g_2()
                    composer.V(remembered)
                }
                composer.p(false)
                val interactionSource = remembered as c0.g_2
                // The captures are cast only here, so a wrong type fails with ClassCastException
                // when the callback is invoked, not when it is built.
                val clickLabel = arg0 as String
                val role = arg1 as w1.e_2
                val onClick = arg2 as Function0<*>
                val modifier = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z_2.q(
                    y0.h_2.a,
                    interactionSource,
                    indication,
                    true,
                    clickLabel,
                    role,
                    onClick
                )
                composer.p(false)
                modifier
            }
            1 -> {
                val composer = p1 as m0.o_2
                composer.N(1175567217)
                val density = composer.j(t1.m0_2.e) as k2.b_2
                val viewConfiguration = composer.j(t1.m0_2.o) as n1_2
                composer.N(1157296644)
                // recreated whenever the density changes
                val changed = composer.e(density)
                var remembered = composer.F()
                // viewConfiguration is not passed to e, so a new value for it alone leaves the
                // cached o1.v_2 in place.
                if (changed || remembered === m0.k.a) {
                    remembered = o1.v_2(viewConfiguration, density)
                    composer.V(remembered)
                }
                composer.p(false)
                val booleanKey = arg1 as Boolean?
                val block = arg2 as SuspendLambda
                val filter = remembered as o1.v_2
                // The effect wraps the cached filter and the captured block. It goes to m0.d_2.d
                // with the keys arg0 and booleanKey, and the filter itself is the result.
                val effect = d7.k(filter, block as Function2<*, *, *>, null)
                m0.d_2.d(filter, arg0, booleanKey, effect, composer)
                composer.p(false)
                filter
            }
            else -> {
                val body = p0 as JSONObject
                val originalDataSource = p1 as jn.b0_2
                val responsePayload = p2 as String

                rn.g_2.a(
                    arg0 as rn.g_2,
                    body,
                    originalDataSource,
                    responsePayload,
                    arg1 as nr.e_2,
                    arg2 as nr.e_2
                )

                // This branch returns Unit whatever rn.g_2.a returns.
                Unit
            }
        }
    }
}
