package helper

import android.content.Context
import android.graphics.Paint
import calendar.settings.SettingsStore
import com.fenbevik.minimal.calendar.R
import kotlin.math.roundToInt

object CalendarHelper {
    /**
     * Width of the week-number column at the left of the month grid: 0 when week numbers are off,
     * otherwise a two-digit week number at the week-title text size with a margin on each side.
     */
    fun getLeftColumnWidth(context: Context, store: SettingsStore): Int {
        if (!store.isWeekNumberShown()) return 0
        val paint = Paint().apply { textSize = context.resources.getDimension(R.dimen.text_size_12) }
        return (paint.measureText("00") + context.resources.getDimension(R.dimen.padding_event_label) * 4).roundToInt()
    }
}
