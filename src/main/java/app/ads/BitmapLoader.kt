package app.ads

import android.content.Context
import com.fenbevik.my.calendar.data.database.event.EventEntity

/**
 * The R8-merged helper object the month screen calls as app.ads.BitmapLoader; only the member the
 * month screen uses: sorting a day's or week's event list in place by start time.
 */
object BitmapLoader {
    @JvmStatic
    fun sortEvents(events: MutableList<EventEntity>) = events.sortBy { it.startTime }

    /** Holidays are not the user's events: no long-click action (as the schedule widget, which opens no editor for them). */
    @JvmStatic
    fun isActionBlocked(context: Context, event: EventEntity): Boolean = event.isHoliday
}
