/*
 * Applies each value emitted for the month screen to the views of MonthEventsFragment. The kind
 * picks which value is handled and the type it is cast to, so a value of another type throws
 * ClassCastException. Most kinds read and write the fragment's shared state directly:
 * monthAdapter, the bottom sheet adapter, selectedMillis, visibleRows and the two view models.
 * Because monthAdapter is nullable, every adapter update through it is skipped silently until the
 * adapter exists.
 */
package app.calendar.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.DayColorType
import app.cache.sync.AppUtils
import app.calendar.data.FontSizeModel
import app.calendar.data.MonthRowEntry
import calendarutil.CalendarHelper
import app.navigation.FragmentNavigator
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import java.util.Calendar
import kotlinx.coroutines.launch

// Each kind reacts to one observed value of the month screen
class CalendarObserver(
    private val fragment: MonthEventsFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // Locale change path. The locale is applied first, so the header date and
                // day-of-week labels resolved below use it. The month is then rebuilt from all
                // events.
                it as Int
                AppUtils.applyLocaleFromPrefs(
                    fragment.requireContext(),
                    fragment.preferenceStore,
                )
                val selectedCal = Calendar.getInstance()
                val selectedTime = fragment.sheetViewModel.selectedTimeFlow.value
                // Without a selected time, toStartOfDay is called on a calendar that starts at
                // now. The header then shows whatever time that call leaves in the calendar.
                selectedCal.timeInMillis = if (selectedTime != null) {
                    selectedTime
                } else {
                    CalendarHelper.toStartOfDay(selectedCal)
                    selectedCal.timeInMillis
                }
                fragment.binding.inputBinding.backupTimeText.text =
                    AppUtils.formatDateHeader(fragment.requireContext(), selectedCal, fragment.pref.getLanguageIndex())
                fragment.adapterBottomSheet.setItems(fragment.sheetViewModel.getEventsForSelectedDay())
                fragment.binding.titleWeekView.dayLabels =
                    fragment.requireContext().resources.getStringArray(R.array.arr_day_of_week).toList()
                fragment.binding.titleWeekView.invalidate()
                fragment.mainViewModel.loadMonth(fragment.monthIndex, fragment.sheetViewModel.allEvents)
                fragment.monthAdapter?.notifyDataSetChanged()
            }
            1 -> {
                it as List<*>
                // This cast does not check the elements, so a list holding something other than
                // events fails later, where an element is read as EventEntity.
                fragment.mainViewModel.loadMonth(fragment.monthIndex, it as List<EventEntity>)
            }

            2 -> {
                // The day-to-color map replaces the adapter's colors whole, and every row is
                // redrawn.
                val dateColor = it as HashMap<Long, Int>
                fragment.monthAdapter?.apply {
                    colorByDay = dateColor
                    notifyDataSetChanged()
                }
            }

            3 -> {
                it as Boolean
                fragment.adapterBottomSheet.notifyDataSetChanged()
            }

            4 -> {
                // Both the new and the old selected rows are redrawn. selectedMillis still holds
                // the previous date here and is replaced only at the end, so moving from day A to
                // day B redraws B's row, then A's. A null index skips that redraw.
                it as Long?
                fragment.monthAdapter?.selectedDate = it
                fragment.monthAdapter?.indexOfDate(it)?.let { index ->
                    fragment.monthAdapter?.notifyItemChanged(index.toInt())
                }
                fragment.monthAdapter?.indexOfDate(fragment.selectedMillis)?.let { old ->
                    fragment.monthAdapter?.notifyItemChanged(old.toInt())
                }
                fragment.selectedMillis = it
            }

            5 -> {
                it as Boolean
                // Pending row updates are discarded before the full redraw.
                fragment.monthAdapter?.pendingUpdates?.clear()
                fragment.monthAdapter?.notifyDataSetChanged()
                // A day without events hides the sheet. Otherwise the sheet list is replaced.
                if (fragment.bottomSheetShown) {
                    val events = fragment.sheetViewModel.getEventsForSelectedDay()
                    if (events.isEmpty()) {
                        fragment.setBottomSheetHidden(true)
                    } else {
                        fragment.adapterBottomSheet.setItems(events)
                    }
                }
            }
            6 -> {
                // The font size and the Int values of kinds 7 and 8 are not read; any new value
                // just makes every row rebind.
                it as FontSizeModel
                fragment.monthAdapter?.notifyDataSetChanged()
            }

            7 -> {
                it as Int
                fragment.monthAdapter?.notifyDataSetChanged()
            }

            8 -> {
                it as Int
                fragment.monthAdapter?.notifyDataSetChanged()
            }

            9 -> {
                it as Boolean
                fragment.monthAdapter?.setHasWallpaper(it)
            }

            10 -> {
                // An empty row list is ignored, leaving the previous rows shown. Otherwise the
                // selection is re-read from the view model, and visibleRows comes from the row
                // count, or 0 without calendarFragment. The rows, that height and the current day
                // colors then go to the adapter.
                it as List<*>
                if (it.isNotEmpty()) {
                    fragment.selectedMillis = fragment.sheetViewModel.selectedTimeFlow.value
                    fragment.monthAdapter?.selectedDate = fragment.selectedMillis
                    fragment.visibleRows = fragment.calendarFragment?.getRowHeight(it.size)?.toInt() ?: 0
                    fragment.monthAdapter?.updateData(it as List<MonthRowEntry>, fragment.visibleRows, fragment.sheetViewModel.colorByDay.value)
                }
            }

            11 -> {
                it as Boolean
                fragment.monthAdapter?.notifyDataSetChanged()
            }

            12 -> {
                // These two flags also redraw the week title, not only the grid.
                it as Boolean
                fragment.monthAdapter?.notifyDataSetChanged()
                fragment.binding.titleWeekView.invalidate()
            }

            13 -> {
                it as Boolean
                fragment.monthAdapter?.notifyDataSetChanged()
                fragment.binding.titleWeekView.invalidate()
            }
            14 -> {
                // The clicked view is not used; any click hides the sheet.
                it as View
                fragment.setBottomSheetHidden(true)
            }
            15 -> {
                it as EventEntity
                // The edit screen gets the event id and its start and end times as serializable
                // extras, plus the screen name. It is then opened through FragmentNavigator with
                // DayColorType.INPUT.
                val bundle = Bundle().apply {
                    putSerializable("EXTRA_KEY_EVENT_ID", it.id)
                    putSerializable("EXTRA_KEY_START_TIME_MILLIS_EDIT_EVENT", it.startTime)
                    putSerializable("EXTRA_KEY_END_TIME_MILLIS_EDIT_EVENT", it.endTime)
                    putString(
                        "EXTRA_KEY_GO_TO_SCREEN_EVENT_NAME",
                        "EditEvent"
                    )
                }
                FragmentNavigator.navigate(fragment, DayColorType.INPUT, bundle)
            }
            16 -> {
                it as EventEntity
                fragment.calendarFragment?.openEvent(it)
            }

            17 -> {
                it as Boolean
                fragment.monthAdapter?.apply {
                    showLunarDates = it
                    notifyDataSetChanged()
                }
            }

            else -> {
                // The reload is launched and not awaited, so loadMonth below works from allEvents
                // as they stand at this moment.
                it as Boolean
                val viewModel = fragment.mainViewModel
                viewModel.viewModelScope.launch { viewModel.reload() }
                fragment.mainViewModel.loadMonth(fragment.monthIndex, fragment.sheetViewModel.allEvents)
                fragment.binding.titleWeekView.invalidate()
            }

        }
    }

}
