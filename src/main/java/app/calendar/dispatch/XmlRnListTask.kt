/*
 * Delays one of two Rn.a overloads until it is invoked, holding a parser, an Rn, a list and two
 * Serializable slots whose types depend on the constructor used.
 */
package app.calendar.dispatch

import com.inmobi.media.Rn
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.y_2
import org.xmlpull.v1.XmlPullParser
import java.io.Serializable
import java.util.ArrayList

class XmlRnListTask private constructor(val mode: Int, val parser: XmlPullParser, val rn: Rn, val list: ArrayList<*>, val arg: Serializable, val param: Serializable) : () -> Any? {
  /**
   * The constructor fixes both the mode and the slot types, so the casts in invoke match: mode 0
   * stores the c0_2 in param and the ArrayList in arg.
   */
  constructor(parser: XmlPullParser, rn: Rn, list: ArrayList<*>, param: c0_2, arg: ArrayList<*>) : this(0, parser, rn, list, arg, param)

  constructor(parser: XmlPullParser, rn: Rn, arg: y_2, param: y_2, list: ArrayList<*>) : this(1, parser, rn, list, arg, param)

  override fun invoke(): Any? = when (mode) {
    0 -> Rn.a(parser, rn, list, param as c0_2, arg as ArrayList<*>)
    else -> Rn.a(parser, rn, arg as y_2, param as y_2, list)
  }
}
