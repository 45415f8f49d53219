/*
 * Supplies Coil with a square size built from the context's display metrics, which are reread on
 * each size() call. Providers that wrap equal contexts compare equal and hash alike.
 */
package app.size

import android.content.Context
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver as SizeSource
import kotlin.math.max

/** A [SizeSource] that returns the screen's larger dimension as both width and height. */
class ScreenSizeProvider internal constructor(
  private val context: Context,
) : SizeSource {
  override suspend fun size(): Size {
    val metrics = context.resources.displayMetrics
    // On a 1080x2400 screen both sides become 2400 pixels, and rotating the screen gives the same
    // size.
    val dimension = Dimension.Pixels(max(metrics.widthPixels, metrics.heightPixels))
    return Size(dimension, dimension)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is ScreenSizeProvider && context == other.context
  }

  override fun hashCode(): Int = context.hashCode()
}
