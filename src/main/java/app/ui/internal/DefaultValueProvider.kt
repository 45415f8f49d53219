package app.ui.internal

import kotlin.jvm.internal.Lambda

/**
 * Supplies the default value selected by [variant].
 */
class DefaultValueProvider(arity: Int, val variant: Int) : Lambda<Any>(arity), () -> Any {

    /**
     * Variants 0 to 7 are matched explicitly; every other variant returns the j0.k0 value.
     */
    override fun invoke(): Any {
        return when (variant) {
            // Mask 4095 sets bits 1, 2 and 4, so the three zero colors are ignored and every
            // default is used.
            0 -> defaultColors(0L, 0L, 0L, 4095)
            1 -> 1.0f
            2 -> {
                val black = d1.p_2.b
                d1.p_2(black)
            }
            3 -> k2.d_2(0)
            4 -> j0.n_2.a
            5 -> {
                // The first two arguments use 4f and the third uses 0.
                val corner = 4f
                j0.y_2(g0.e_2.a(corner), g0.e_2.a(corner), g0.e_2.a(0))
            }
            6 -> y1.o_2.c
            7 -> true
            else -> j0.k0(null, 16383)
        }
    }

    companion object {
        @JvmField
        val COLORS = DefaultValueProvider(0, 0)

        @JvmField
        val CONTENT_ALPHA = DefaultValueProvider(0, 1)

        @JvmField
        val CONTENT_COLOR = DefaultValueProvider(0, 2)

        @JvmField
        val ABSOLUTE_ELEVATION = DefaultValueProvider(0, 3)

        @JvmField
        val ELEVATION_OVERLAY = DefaultValueProvider(0, 4)

        @JvmField
        val SHAPES = DefaultValueProvider(0, 5)

        @JvmField
        val TEXT_STYLE = DefaultValueProvider(0, 6)

        @JvmField
        val DEFAULT_TRUE = DefaultValueProvider(0, 7)

        @JvmField
        val TYPOGRAPHY = DefaultValueProvider(0, 8)
    }
}
