/*
 * Packs two unrelated three-argument callbacks into one function object, with the variant fixed by
 * whichever secondary constructor ran. The first constructor keeps a click handler, enabled flag,
 * interaction source, indication, label and role, and invoke builds a chained modifier from them
 * using the composer passed as the second argument. The second keeps a backend, text, key, values
 * map and callback; invoke casts its arguments to an error, a policy and an optional JSONObject,
 * may write to the backend, and always forwards all three to the callback. The fields are shared,
 * so what each one holds depends on the constructor used.
 */
package app.callbacks

import android.view.View
import androidx.compose.ui.platform.LocalView
import org.json.JSONObject
import zm.e1_2
import zm.q1_2

/**
 * Only the two secondary constructors reach this one, and they set variant to 0 or 1, so invoke's
 * else branch serves variant 1.
 */
class ClickableLambda private constructor(
    // Selects which of the bundled lambda bodies runs.
    private val variant: Int,
    private val flag: Boolean,
    private val owner: Any?,
    private val label: String?,
    private val source: Any?,
    private val target: Any?,
    private val handler: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Variant 0 stores onClick in owner, the label in label, the interaction source in source, the
     * indication in target and the role in handler.
     */
    constructor(
        onClick: () -> Any?,
        enabled: Boolean,
        interactionSource: c0.g_2,
        indication: IndicationFactory?,
        onClickLabel: String?,
        role: w1.e_2?,
    ) : this(0, enabled, onClick, onClickLabel, interactionSource, indication, role)

    /**
     * Variant 1 stores the backend in owner, text in label, key in source, values in target and
     * the callback in handler.
     */
    constructor(
        flag: Boolean,
        backend: e1_2,
        text: String,
        key: String,
        values: Map<*, *>,
        callback: (q1_2, jn.j0_2, JSONObject?) -> Any?,
    ) : this(1, flag, backend, text, key, values, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (variant) {
        // Only the second argument, the composer, is read; the first and third are ignored.
        0 -> composedModifier(second as m0.o_2)
        else -> {
            val error = first as q1_2
            val policy = second as jn.j0_2
            val raw = third as JSONObject?
            val backend = owner as e1_2
            // The backend is written only for SHOULD_BE_MARKED_SYNCED, and its i.t call also needs
            // flag to be true; the callback below runs for every policy.
            if (policy == jn.j0_2.SHOULD_BE_MARKED_SYNCED) {
                if (flag) backend.i.t(zq.b0_2.l(label))
                backend.f.C(source as String, target as Map<*, *>, w8.c_2.c(raw))
            }
            val cb = handler as (q1_2, jn.j0_2, JSONObject?) -> Any?
            cb(error, policy, raw)
            // Returns Unit whatever the callback returned.
            Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun composedModifier(composer: m0.o_2): Any? {
        val policy = m0.o0_2.f
        val interactionSource = source as c0.g_2
        composer.N(92076020)
        val onClick = owner as () -> Any?
        val onClickState = m0.d_2.I(onClick, composer)
        composer.N(-492369756)
        // The value read back is compared with m0.k.a, and only on a match is a holder made from
        // m0.d_2.G(null, policy) and passed to V, so the press holder starts at null once and the
        // same holder is reused afterwards.
        var pressValue = composer.F()
        val empty = m0.k.a
        if (pressValue == empty) {
            pressValue = m0.d_2.G(null, policy)
            composer.V(pressValue)
        }
        composer.p(false)
        val pressState = pressValue as m0.t0_2
        composer.N(1841981204)
        // The extra call with the interaction source and press state is made only when flag is
        // true.
        if (flag) {
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z_2.c(
                interactionSource, pressState, composer, 48
            )
        }
        composer.p(false)
        val tapDelay = ClickableTiming.tapDelay
        composer.N(-1990508712)
        val view = composer.j(LocalView) as View
        val viewLambda = ViewLambda(view, 0)
        composer.p(false)
        composer.N(-492369756)
        var scrollValue = composer.F()
        // The same check-then-store pattern as the press holder, but this holder starts at true.
        if (scrollValue == empty) {
            scrollValue = m0.d_2.G(true, policy)
            composer.V(scrollValue)
        }
        composer.p(false)
        val scrollState = scrollValue as m0.t0_2
        val delayState = m0.d_2.I(StateLambda(0, scrollState, viewLambda), composer)
        // The press and delay holders and the latest onClick holder all feed the press coroutine
        // that the gesture element runs.
        val pressCoroutine = PressCoroutine(flag, interactionSource, pressState, delayState, onClickState)
        val pointerDefaults = o1.w_2.a
        val gestureElement = GestureModifier(interactionSource, flag, pressCoroutine)
        val gestureModifier = wr.r_2.b(y0.h_2.a, gestureElement)
        composer.N(-492369756)
        var scrollModifierValue = composer.F()
        if (scrollModifierValue == empty) {
            scrollModifierValue = StateModifier(scrollState)
            composer.V(scrollModifierValue)
        }
        composer.p(false)
        val scrollModifier = scrollModifierValue as y0.j_2
        val indication = target as IndicationFactory?
        val role = handler as w1.e_2?
        val semanticsModifier = qr.a_2.O(scrollModifier, true, SemanticsLambda(role, label, flag, onClick, 0))
        // Key handling gets its own PressCallback over the raw onClick, not the onClickState
        // holder.
        val keyCallback = PressCallback(onClick, 1, flag)
        val keyEvents = m1.e_2.a
        val keyModifier = t1.w0_2.a(semanticsModifier, m1.c_2(keyCallback))
        val indicationLocal = ClickableLocals.local
        // Chains the key modifier, the indication modifier and two InteractionLambda elements in
        // that order, then appends the gesture modifier last.
        val result = wr.r_2.b(
            wr.r_2.b(
                wr.r_2.b(keyModifier, ModifierLambda(0, indication, interactionSource)),
                InteractionLambda(interactionSource, flag, 2)
            ),
            InteractionLambda(interactionSource, 1, flag)
        ).u(gestureModifier)
        // Each composer.N in this method has exactly one matching composer.p(false) in the same
        // order, and this one pairs with the call at the top.
        composer.p(false)
        return result
    }
}
