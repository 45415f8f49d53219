/*
 * Delays one of two Rn.a overloads that take a parser, an Rn and two y_2 values in different
 * orders.
 */
package app.calendar.dispatch

import com.inmobi.media.Rn
import kotlin.jvm.internal.y_2
import org.xmlpull.v1.XmlPullParser

class XmlRnTask private constructor(val mode: Int, val parser: XmlPullParser, val rn: Rn, val first: y_2, val second: y_2) : () -> Any? {
  constructor(parser: XmlPullParser, rn: Rn, first: y_2, second: y_2) : this(1, parser, rn, first, second)

  /**
   * Passing first before rn selects mode 0, whose overload also takes first ahead of rn.
   */
  constructor(parser: XmlPullParser, first: y_2, rn: Rn, second: y_2) : this(0, parser, rn, first, second)

  override fun invoke(): Any? = when (mode) {
    0 -> Rn.a(parser, first, rn, second)
    else -> Rn.a(parser, rn, first, second)
  }
}
