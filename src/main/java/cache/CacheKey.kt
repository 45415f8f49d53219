/*
 * Immutable cache key pairing a string with string extras. It is written to a Parcel as the key,
 * the extras count, and then each extra's key and value.
 */
package cache

import android.os.Parcel
import android.os.Parcelable
import mo.KeyParcelCreator

internal data class CacheKey(
  val key: String,
  val extras: Map<String, String>,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    return "Key(key=$key, extras=$extras)"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeString(key)
      // The count comes before the pairs, so a reader knows how many key/value strings follow, in
      // the map's iteration order.
      writeInt(extras.size)
      extras.forEach { (key, value) ->
        writeString(key)
        writeString(value)
      }
    }
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR = KeyParcelCreator(20)
  }
}
