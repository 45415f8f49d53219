/*
 * Wraps a glyph thickness number that must lie in 1 to 1000. Weights are ordered, hashed and
 * compared by that number alone, and the companion supplies named constants for common weights.
 */
package app.font

/**
 * The thickness of the glyphs used in a font.
 *
 */
class FontWeight(
    // Font weight can be in range [1, 1000].
    val weight: Int
) : Comparable<FontWeight> {
    init {
        // Construction throws IllegalArgumentException for 0, 1001 or any other value outside the
        // range.
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    override operator fun compareTo(other: FontWeight): Int = this.weight.compareTo(other.weight)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false

        if (weight != other.weight) return false

        return true
    }

    override fun hashCode(): Int {
        // The weight itself serves as the hash, which stays consistent with equals because equals
        // compares only the weight.
        return weight
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    /**
     * Shared instances: AllWeights lists the nine hundreds in ascending order and reuses the named
     * constants for 300 to 700.
     */
    companion object {
        /**
         * W300
         */
        val Light: FontWeight = FontWeight(300)

        /**
         * W400
         */
        val Normal: FontWeight = FontWeight(400)

        /**
         * W500
         */
        val Medium: FontWeight = FontWeight(500)

        /**
         * W600
         */
        val SemiBold: FontWeight = FontWeight(600)

        /**
         * W700. Bold
         */
        val Bold: FontWeight = FontWeight(700)

        /**
         * The nine weights W100 to W900
         */
        val AllWeights: List<FontWeight> = listOf(
            FontWeight(100), FontWeight(200), Light, Normal, Medium, SemiBold, Bold, FontWeight(800), FontWeight(900)
        )
    }
}
