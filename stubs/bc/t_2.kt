// Stand-in for the Moloco SDK's ILRD service (R8 name bc.t_2, not served): c its scope, d the lazily
// built listener list, e the listeners being collected.
package bc

import kotlinx.coroutines.CoroutineScope

class t_2(@JvmField val c: CoroutineScope, @JvmField val d: Lazy<List<Any?>>) {
    @JvmField val e: MutableSet<Any?> = LinkedHashSet()
}

// Stand-in for the Moloco SDK's ILRD event collector (R8 merged it into androidx.lifecycle.t_2,
// kind 5; not served): it receives each mediation revenue event; without the SDK it forwards nothing.
class IlrdEventCollector(@JvmField val service: t_2, continuation: Any?, @JvmField val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {}
}
