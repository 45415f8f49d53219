package i8

// Stands in for the Five ad SDK's error (R8 name i8.k; not served): an origin code, the error
// code, a message and a cause.
class k(@JvmField val a: Int, @JvmField val b: ea.g_2, @JvmField val c: String?, @JvmField val d: Throwable?)
