// Stands in for RevenueCat's backend source list (newer purchases release than the served
// 9.19.0): e_2 holds the configured sources, b(type) gives the first of a type or null, e(source)
// drops one; c0_2 is a source (b.a its URL text); b0_2 the source types.
package tn

class e_2(private val sources: MutableList<c0_2>) {
    fun b(type: b0_2): c0_2? = sources.firstOrNull { it.type == type }

    fun e(source: c0_2) {
        sources.remove(source)
    }
}

class c0_2(@JvmField val type: b0_2, @JvmField val b: Endpoint) {
    class Endpoint(@JvmField val a: String)
}

enum class b0_2 { API }
