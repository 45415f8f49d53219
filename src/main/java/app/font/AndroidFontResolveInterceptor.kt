/*
 * Adjusts a font weight by a fixed offset and clamps the result to the valid range; two
 * interceptors are equal when their offsets match.
 */
package app.font

class AndroidFontResolveInterceptor(
    val fontWeightAdjustment: Int,
) : FontResolveInterceptor {
    override fun adjustFontWeight(fontWeight: FontWeight): FontWeight {
        // Both zero and Integer.MAX_VALUE mean no adjustment, so the given instance is returned
        // unchanged.
        if (fontWeightAdjustment == 0 || fontWeightAdjustment == Integer.MAX_VALUE) {
            return fontWeight
        }

        // Clamping keeps FontWeight's range check from throwing: 700 + 400 gives 1000, and 400 -
        // 500 gives 1.
        val newWeight = (fontWeight.weight + fontWeightAdjustment)
            .coerceIn(1, 1000)
        return FontWeight(newWeight)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidFontResolveInterceptor) return false

        return fontWeightAdjustment == other.fontWeightAdjustment
    }

    override fun hashCode(): Int {
        return fontWeightAdjustment.hashCode()
    }

    override fun toString(): String {
        return "AndroidFontResolveInterceptor(fontWeightAdjustment=$fontWeightAdjustment)"
    }
}
