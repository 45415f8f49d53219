package app.network

// Stands in for Media3's ParsableBitArray (merged into app.util.Helpers under this name; Media3 is not served):
// most-significant-bit-first reads over a byte array.
class x_2(private val data: ByteArray) {
    private var bitPosition = 0

    /** Bits left to read. */
    fun b(): Int = data.size * 8 - bitPosition

    /** Reads [count] bits (at most 32) as an unsigned value. */
    fun i(count: Int): Int {
        var value = 0
        repeat(count) {
            val bit = (data[bitPosition shr 3].toInt() shr (7 - (bitPosition and 7))) and 1
            value = (value shl 1) or bit
            bitPosition++
        }
        return value
    }

    /** Reads one bit. */
    fun h(): Boolean = i(1) == 1

    /** Skips one bit. */
    fun s() {
        t(1)
    }

    /** Skips [count] bits. */
    fun t(count: Int) {
        bitPosition += count
    }
}
