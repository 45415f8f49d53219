/*
 * F reads a callback from BoundsObserverLocals.observer and sends null to the old callback when
 * the local is absent. n stores each coordinates object and passes it to that callback while f0()
 * is true, and null otherwise.
 */
package app.callbacks

class PositionedCallbackHandler : r1.a_2, q1.o_2 {
    @JvmField
    var key: Function1<Any?, Any?>? = null

    @JvmField
    var value: q1.k? = null

    @Suppress("UNCHECKED_CAST")
    override fun F(scope: r1.c_2) {
        val t = scope.a(BoundsObserverLocals.observer)
                as Function1<Any?, Any?>?

        if (t == null) {
            key?.invoke(null)
        }

        key = t
    }

    override fun n(coordinates: q1.k) {
        value = coordinates

        if (!(coordinates as s1.z_2).f0()) {
            key?.invoke(null)
            return
        }

        val current = value
        if (current != null && (current as s1.z_2).f0()) {
            key?.invoke(value)
        }
    }
}
