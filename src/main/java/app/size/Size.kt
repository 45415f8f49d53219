package app.size

import coil.size.Dimension

/**
 * An immutable object that represents the dimensions of a visual element.
 */
data class Size(
    val width: Dimension,
    val height: Dimension
) {
    companion object {
        /**
         * Shared instance; as a data class, any size with two Dimension.Undefined sides equals it.
         */
        val ZERO = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
