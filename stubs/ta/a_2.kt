package ta

// Stands in for the Five ad SDK's error exception (R8 name ta.a_2; not served): an error code and a value.
class a_2(@JvmField val a: ea.g_2, @JvmField val b: Int) : Exception("$a: $b")
