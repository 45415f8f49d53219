/*
 * Turns touches on a month row into listener calls: single taps select the tapped day, double taps
 * either open the event under the finger or select the day, and long presses ask to add an event.
 * Each handler maps x to a column and then to that column's day, and a column outside the row's
 * days gives a null date.
 */
package calendar.monthrow

import android.graphics.Point
import android.view.GestureDetector
import android.view.MotionEvent

class MonthRowGestureListener(private val monthRowView: MonthRowView) :
  GestureDetector.SimpleOnGestureListener() {
  override fun onDoubleTapEvent(event: MotionEvent): Boolean {
    // Called for the second tap's down, moves and up: only its release acts, so one editor opens.
    if (event.actionMasked != MotionEvent.ACTION_UP) return true
    val columnIndex: Int = monthRowView.binding.content.getColumnIndex(event.x.toInt())
    val eventDate = monthRowView.entry?.days?.getOrNull(columnIndex)?.timeInMillis
    // GestureDetector reports onSingleTapUp for the first tap, which already stores selectedDate,
    // so a double tap on one day usually takes this branch.
    if (monthRowView.selectedDate == eventDate) {
      // the tapped day is already the selected one
      val point = Point(event.x.toInt(), event.y.toInt())
      val monthCellWrapper = monthRowView.binding.content.monthData
      // Hit-tests the drawn events against the tap point; when none contains it, indexEvent is
      // null but the listener is still called.
      val indexEvent = monthCellWrapper?.events?.firstOrNull {
        it.bounds.contains(point.x, point.y)
      }?.indexEvent
      val startDate = monthRowView.entry?.days?.firstOrNull()?.timeInMillis
      monthRowView.listener?.onEventClicked(
        indexEvent = indexEvent,
        rowStart = startDate,
        selectedDate = eventDate
      )
    } else {
      val startDate = monthRowView.entry?.days?.firstOrNull()?.timeInMillis
      monthRowView.listener?.onDateSelected(
        rowStart = startDate,
        selectedDate = eventDate,
        rowIndex = monthRowView.rowIndex
      )
    }
    return true
  }

  override fun onLongPress(event: MotionEvent) {
    super.onLongPress(event)
    val columnIndex: Int = monthRowView.binding.content.getColumnIndex(event.x.toInt())
    val eventDate = monthRowView.entry?.days?.getOrNull(columnIndex)?.timeInMillis
    monthRowView.listener?.onAddEventClicked(eventDate)
  }

  override fun onSingleTapUp(event: MotionEvent): Boolean {
    val columnIndex: Int = monthRowView.binding.content.getColumnIndex(event.x.toInt())
    // selectedDate is stored before notifying, so a following double tap on this day is treated as
    // a tap on an event.
    monthRowView.selectedDate = monthRowView.entry?.days?.getOrNull(columnIndex)?.timeInMillis
    val startDate = monthRowView.entry?.days?.firstOrNull()?.timeInMillis
    monthRowView.listener?.onDateSelected(
      rowStart = startDate,
      selectedDate = monthRowView.selectedDate,
      rowIndex = monthRowView.rowIndex
    )
    return true
  }
}
