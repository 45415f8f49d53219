// Stand-in for the Moloco SDK's ILRD service (R8 name bc.t_2, not served): c its scope, d the lazily
// built listener list, e the listeners being collected.
package bc

import kotlinx.coroutines.CoroutineScope

class t_2(@JvmField val c: CoroutineScope, @JvmField val d: Lazy<List<Any?>>) {
    @JvmField val e: MutableSet<Any?> = LinkedHashSet()
}
