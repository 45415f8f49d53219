package app.calendar.input

import com.fenbevik.my.calendar.views.input.InputEventFragment

/**
 * The editor's date picker result (app.calendar.ui.showDatePicker): day, zero-based month and year.
 * kind 1 moves the start's date and then the end with it (FragmentResultListener's start-time
 * step); any other kind moves the end's date and keeps it from falling before the start. Only the
 * date changes, the time of day stays.
 */
class DatePickerCallback(private val fragment: InputEventFragment, private val kind: Int) : (Int, Int, Int) -> Unit {
    override fun invoke(day: Int, month: Int, year: Int) {
        if (kind == 1) {
            fragment.startCalendar.set(year, month, day)
            fragment.defaultEndFromStart()
        } else {
            fragment.endCalendar.set(year, month, day)
            fragment.syncEndToStart()
        }
    }
}
