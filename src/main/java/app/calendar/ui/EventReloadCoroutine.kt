/*
 * Refreshes one day's cached events and turns them into rows for the callback. The day's list, or
 * an empty one when the date has no entry, is copied and sorted, and a further copy is stored back
 * under the date. Rows are built from the sorted list minus the event with eventId, if one is
 * given.
 */
package app.calendar.ui

import android.content.Context
import app.ads.BitmapLoader
import app.analytics.CalendarUtils
import com.fenbevik.my.calendar.data.database.event.EventEntity

class EventReloadCoroutine(
    val viewModel: CalendarViewModel,
    val date: Long,
    val eventId: Long?,
    val context: Context,
    val callback: (List<*>) -> Unit
) {
  public suspend fun run(): Unit {
    val cachedList = viewModel.eventsByDate.get(date)
    val events: ArrayList<EventEntity> = if (cachedList != null) ArrayList(cachedList) else ArrayList()
    // Sorts the copied list in place.
    BitmapLoader.sortEvents(events)
    val newEvents = ArrayList<EventEntity>()
    newEvents.addAll(events)
    viewModel.eventsByDate.put(date, newEvents)
    var filtered: ArrayList<EventEntity> = events
    if (eventId != null) {
        val savedEventId = eventId
        val remaining = ArrayList<EventEntity>()

        // With ids 3, 7 and 9 and eventId 7, rows come from 3 and 9 while the map still keeps all
        // three.
        for (eventEntity in events) {
            if (eventEntity!!.id != savedEventId) {
                remaining.add(eventEntity)
            }
        }
        filtered = remaining
    }

    callback.invoke(CalendarUtils.buildEventRows(filtered, context, date, viewModel.preferences))
  }
}
