/*
 * Holds a parser, an Rn and a y_2, and when invoked calls Rn.b for mode 0 and Rn.a for any other
 * mode.
 */
package app.calendar.dispatch

import com.inmobi.media.Rn
import kotlin.jvm.internal.y_2
import org.xmlpull.v1.XmlPullParser

class XmlRnSwitchTask(val parser: XmlPullParser, val rn: Rn, val ref: y_2, val mode: Int) : () -> Any? {
  override fun invoke(): Any? = when (mode) {
    0 -> Rn.b(parser, rn, ref)
    else -> Rn.a(parser, rn, ref)
  }
}
