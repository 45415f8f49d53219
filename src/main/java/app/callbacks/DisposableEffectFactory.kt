/*
 * Ignores its argument and builds a new DisposeAction from the two captured values, passing type 0
 * or 1 through and mapping any other type to 2.
 */
package app.callbacks

import kotlin.jvm.internal.Lambda

class DisposableEffectFactory(
    @JvmField val first: m0.t0_2,
    @JvmField val second: c0.g_2,
    @JvmField val type: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> DisposeAction(first, second, 0)
            1 -> DisposeAction(first, second, 1)
            else -> DisposeAction(first, second, 2)
        }
    }
}
