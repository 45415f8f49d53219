package app.size

import app.support.Dimension

/**
 * An immutable object that represents the dimensions of a visual element.
 */
data class Size(
    val width: Dimension,
    val height: Dimension
) {
    companion object {
        /**
         * Shared instance; as a data class, any size with two Dimension.ZERO sides equals it.
         */
        val ZERO = Size(Dimension.ZERO, Dimension.ZERO)
    }
}
