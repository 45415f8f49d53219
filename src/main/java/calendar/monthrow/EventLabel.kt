/*
 * Holds a label's bounds plus its offsets and measured text size; equality, hashing and the string
 * form use only the bounds, so labels sharing a rectangle compare equal.
 */
package calendar.monthrow

import android.graphics.Rect

class EventLabel(val eventLabelBounds: Rect) {
  var offsetX: Float = 0f
  var offsetY: Float = 0f
  var textWidth: Float = 0f
  var textHeight: Float = 0f

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventLabel) {
      return false
    }

    return eventLabelBounds == other.eventLabelBounds
  }

  override fun hashCode(): Int {
    return eventLabelBounds.hashCode()
  }

  override fun toString(): String {
    return "EventLabel(eventLabelBounds=$eventLabelBounds)"
  }
}
