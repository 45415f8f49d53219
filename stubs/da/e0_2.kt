package da

// Stands in for the Five ad SDK's int-enum helper (R8 name da.e0_2; not served): b(n) gives the n
// states of an enum (1..n), a(state) the code the remote config uses for it (0-based).
object e0_2 {
    @JvmStatic
    fun b(count: Int): IntArray = IntArray(count) { it + 1 }

    @JvmStatic
    fun a(state: Int): Int = state - 1
}
