/*
 * Keeps the calendar view model on the month shown in the day-detail fragment's event list as it
 * scrolls. Each scroll takes the first fully visible row, reads the adapter entry one index past
 * it, and loads that entry's month. The fragment's scrollingToToday flag suppresses the load for a
 * scroll caused by jumping to today.
 */
package app.calendar.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar

class CalendarScrollListener(val fragment: DayDetailFragment) : RecyclerView.OnScrollListener() {
  /**
   * Index of the last loaded entry; starting at 0 means the first scroll that resolves to entry 1
   * always loads.
   */
  var lastPosition: Int = 0

  public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    val layoutManager =
        fragment.binding.eventList.layoutManager
    var position: Int

    var completelyVisibleItem: Int?
    if (layoutManager is LinearLayoutManager) {
      completelyVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
    } else {
      completelyVisibleItem = null
    }

    if (completelyVisibleItem == null) {
      position = 0
    } else {
      position = completelyVisibleItem
    }

    // When no row is fully visible, findFirstCompletelyVisibleItemPosition gives -1 and the scroll
    // is ignored; a non-linear layout manager counts as position 0, so entry 1 is read.
    if (position >= 0) {
      val absoluteIndex = position + 1
      val adapter = fragment.adapter
      if (adapter != null) {
        val rowItem = adapter.months.getOrNull(absoluteIndex)
        if (rowItem != null) {
          // Loads the month of the visible row only when the row changed.
          if (!fragment.scrollingToToday && lastPosition != absoluteIndex) {
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(rowItem.days.first().timeInMillis)
            fragment.calendarViewModel.loadPage(null, calendar, fragment.requireContext())
            lastPosition = absoluteIndex
          }
          // Cleared whenever an entry is found, even if the load was skipped, so only one scroll
          // after the jump is ignored.
          fragment.scrollingToToday = false
        }
      }
    }
  }
}
