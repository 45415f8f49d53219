// Stand-in for lambdas.SuspendBlockWithCallback, an unidentified R8-merged suspend lambda class of
// the Moloco SDK (not served), kept only so the merged companion UI in app.context.Utils compiles
// (kind 24: the HTML companion's tap input, calling back on a click). It does nothing.
package lambdas

import kotlin.coroutines.Continuation

class SuspendBlockWithCallback(
    @JvmField val target: Any?,
    @JvmField val callback: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Continuation<Unit>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? = Unit
}
