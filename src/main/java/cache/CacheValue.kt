/*
 * Pairs a bitmap with string extras and prints both fields in toString.
 */
package cache

import android.graphics.Bitmap

internal data class CacheValue(
  val bitmap: Bitmap,
  val extras: Map<String, String>,
) {

  override fun toString(): String {
    return "Value(bitmap=$bitmap, extras=$extras)"
  }
}
