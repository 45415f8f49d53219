/*
 * Bundles two suspend bodies chosen by variant. Variant 0 handles taps on the pointer scope passed
 * in: it builds a SuspendTask from the press and delay holders and a PressCallback from the
 * onClick holder, then starts TapGestureCoroutine with them through xi.b_2.r. Variant 1 reads the
 * store's current version into the IntRef it shares with its creator, emits the value to the
 * collector argument and, when cacheValue is true, writes the value, its hash and that version
 * into store.h.
 */
package app.callbacks

import kotlin.jvm.internal.Ref

class PressCoroutine private constructor(
    // Selects which of the bundled suspend bodies runs.
    private val variant: Int,
    private val enabled: Boolean,
    private val interactionSource: c0.g_2?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (Any?) -> Any? {

    constructor(
        versionRef: Ref.IntRef,
        store: t3.y_2,
        value: Any?,
        cacheValue: Boolean,
    ) : this(1, cacheValue, null, versionRef, store, value)

    constructor(
        enabled: Boolean,
        interactionSource: c0.g_2,
        pressState: m0.t0_2,
        delayState: m0.t0_2,
        onClickState: m0.t0_2,
    ) : this(0, enabled, interactionSource, pressState, delayState, onClickState)

    override suspend fun invoke(argument: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = argument as o1.v_2
                val runner = SuspendTask(enabled, interactionSource, first as m0.t0_2, second as m0.t0_2, null)
                val callback = PressCallback(third as m0.t0_2, 0, enabled)
                val gestureDefaults = b0.l.a
                val pressScope = b0.e_2(scope as k2.b_2)
                xi.b_2.r(scope, TapGestureCoroutine(pressScope, runner, callback, null, 4))
            }
            else -> {
                val collector = argument as t3.h0_2
                val store = second as t3.y_2
                val versionRef = first as Ref.IntRef
                val reader = store.g()
                versionRef.element = (reader.b() as Number).toInt()
                collector.b(third)
                if (enabled) {
                    val cache = store.h
                    // A null value is stored with hash 0.
                    val hash = if (third != null) third.hashCode() else 0
                    val version = versionRef.element
                    cache.d(t3.d_2(third, hash, version))
                }
            }
        }
        return Unit
    }
}
