// Stand-in for lambdas.SuspendBlock, an unidentified R8-merged suspend lambda class of the Moloco
// SDK (not served), kept only so the merged companion UI in app.context.Utils compiles (kind 22: the
// companion's entry effect). It does nothing.
package lambdas

import kotlin.coroutines.Continuation

class SuspendBlock(@JvmField val target: Any?, completion: Continuation<*>?, @JvmField val kind: Int) :
    Function2<Any?, Continuation<Unit>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? = Unit
}
