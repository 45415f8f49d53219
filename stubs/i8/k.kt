package i8

// R8 merged several unserved SDK classes under i8.k; stands in for: the Five ad SDK's error (an
// origin code a, the error code b, a message c and a cause d) and the Moloco ACM lifecycle
// registration holder (b the Lifecycle, c the observer, d the once flag).
class k(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?) {
    constructor(b: Any?, c: Any?, d: Any?) : this(0, b, c, d)
}
