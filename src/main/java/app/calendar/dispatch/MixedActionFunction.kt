/*
 * Runs one of three single-argument actions on a stored target and flag, picked by mode. Mode 0
 * forwards to Hd.a, mode 1 applies window insets to a binding's views, and any other mode appends
 * one byte to a StringBuilder in URL-encoded form.
 */
package app.calendar.dispatch

import com.fenbevik.my.calendar.databinding.FragmentChooseTextSizeBinding as BindingHolder
import app.util.Helpers
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Hd
import androidx.core.graphics.Insets as SystemInsets
import app.url.UrlEncoder

class MixedActionFunction private constructor(val mode: Int, val target: Any?, val flag: Boolean) : (Any?) -> Any? {
  /**
   * Here target comes before mode, the reverse of the primary constructor's order.
   */
  constructor(target: Any?, mode: Int, flag: Boolean) : this(mode, target, flag)

  /**
   * Mode is fixed at 0, so target must be an Hd.
   */
  constructor(flag: Boolean, target: Hd) : this(0, target, flag)

  override fun invoke(p1: Any?): Any? = when (mode) {
    0 -> Hd.a(flag, target as Hd, p1 as InMobiNative)
    1 -> {
      val insets = p1 as SystemInsets
      val binding = target as BindingHolder
      val rootView = binding.root
      // Left and right insets replace the root's horizontal padding, and its vertical padding is
      // kept. The bottom inset goes to the content view instead.
      rootView.setPadding(insets.left, rootView.paddingTop, insets.right, rootView.paddingBottom)
      val contentView = binding.contentView
      val bottom = insets.bottom
      contentView.setPadding(contentView.paddingLeft, contentView.paddingTop, contentView.paddingRight, bottom)
      // For insets (0, 24, 0, 48) with flag true, 24 is passed to Helpers.setHeight for the frame,
      // and the container gets 0, 0, 48, 7.
      if (flag) {
        Helpers.setHeight(insets.top, binding.frame)
        Helpers.setMargins(binding.container, 0, 0, bottom, 7)
      }
      Unit
    }
    else -> {
      // Bytes accumulate in the shared StringBuilder, so invoking once per input byte builds the
      // whole encoded string.
      val it = p1 as Byte
      val sb = target as StringBuilder
      // Unreserved and reserved bytes are kept as they are, everything else is encoded
      if (UrlEncoder.UNRESERVED.contains(it) || UrlEncoder.SAFE.contains(it)) {
        sb.append(it.toChar())
      } else if (flag && it == 32.toByte()) {
        sb.append('+')
      } else {
        sb.append(UrlEncoder.percentEncode(it))
      }
      Unit
    }
  }
}
