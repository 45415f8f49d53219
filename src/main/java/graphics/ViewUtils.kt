package graphics

import kotlin.math.roundToInt

/** Small number helpers the month widget uses for sizes and background opacity. */
object ViewUtils {
    fun roundToInt(value: Float): Int = value.roundToInt()

    /** The colour with its alpha set from an opacity percentage (clamped to 0..100). */
    fun withOpacity(color: Int, opacityPercent: Int): Int =
        (opacityPercent.coerceIn(0, 100) * 255 / 100 shl 24) or (color and 0x00FFFFFF)
}
