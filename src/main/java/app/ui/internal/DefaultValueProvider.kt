/*
 * Produces default values, one per variant, through zero-argument lambdas kept as companion
 * constants; COLORS backs LocalColors. Variants 0 and 5 and every unmatched value build a new
 * object on each call, while the rest return fixed values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.internal

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DefaultElevationOverlay
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/**
 * Supplies the default value selected by [variant].
 */
class DefaultValueProvider(arity: Int, val variant: Int) : Lambda<Any>(arity), () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            // Mask 4095 has bits 1, 2 and 4 set, so all three built-in defaults are chosen and the
            // zero arguments are ignored.
            0 -> defaultColors(0L, 0L, 0L, 4095)
            1 -> 1.0f
            2 -> {
                val black = Color.Black
                black
            }
            3 -> Dp(0f)
            4 -> DefaultElevationOverlay
            5 -> {
                val corner = 4f
                // Shapes takes small, medium and large in that order. Small and medium get 4dp
                // rounded corners, while large gets square corners.
                Shapes(RoundedCornerShape(corner.dp), RoundedCornerShape(corner.dp), RoundedCornerShape(0.dp))
            }
            6 -> TextStyle.Default
            7 -> true
            else -> Typography()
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
