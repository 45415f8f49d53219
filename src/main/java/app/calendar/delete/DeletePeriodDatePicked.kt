/*
 * Receives a picked day, month and year for the delete-by-period screen and stores it as the start
 * date for kind 0 or as the end date otherwise. The end date is not left earlier than the start,
 * and the matching ItemSetting labels are refreshed.
 */
package app.calendar.delete

import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventByPeriod
import formatting.DateFormats
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DeletePeriodDatePicked(
    val owner: DeleteEventByPeriod,
    val kind: Int
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = with(owner) {
        when (kind) {
            0 -> {
                // Calendar.set takes year, month and day, so p3 is the year, p2 the month and p1
                // the day; the time of day is left unchanged.
                startDate.set(p3 as Int, p2 as Int, p1 as Int)

                if (endDate.time < startDate.time) {
                    // Cloned so that the two dates stay separate objects and later start picks do
                    // not move the end.
                    endDate = startDate.clone() as Calendar
                }
                binding.isStartDate.setContentItem(
                    DateFormats.format(getString(R.string.format_time_m_d_y), startDate.time)
                )
                binding.isEndDate.setContentItem(
                    DateFormats.format(getString(R.string.format_time_m_d_y), endDate.time)
                )
            }

            else -> {
                endDate.set(p3 as Int, p2 as Int, p1 as Int)
                if (endDate.time < startDate.time) {
                    endDate = startDate.clone() as Calendar
                }
                binding.isEndDate.setContentItem(
                    SimpleDateFormat(getString(R.string.format_time_m_d_y), Locale.getDefault()).format(endDate.time)
                )
            }
        }
        Unit
    }
}
