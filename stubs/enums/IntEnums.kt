// Stands in for the Five ad SDK's enums that R8 turned into ints 1..n (not served):
// values(n) lists an enum of n constants, ordinal(v) is its zero-based position.
package enums

object IntEnums {
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }

    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
