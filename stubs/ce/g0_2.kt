// Stand-in for the media player bundled in an unserved ads SDK (R8-renamed; not served; a second
// copy of ExoPlayer's Util), for the members merged code calls: a(x, y) equality of two nullable
// values, b(array, value, inclusive) the binary search for the first index at or after value (not
// kept in bounds), i(value, min, max) value clamped to [min, max].
package ce

object g0_2 {
    @JvmStatic
    fun a(x: Any?, y: Any?): Boolean = x == y

    @JvmStatic
    fun b(array: LongArray, value: Long, inclusive: Boolean): Int =
        androidx.media3.common.util.Util.binarySearchCeil(array, value, inclusive, false)

    @JvmStatic
    fun i(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}
