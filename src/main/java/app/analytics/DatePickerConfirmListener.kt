package app.analytics

import android.app.Dialog
import android.view.View
import android.widget.NumberPicker
import calendarutil.CalendarHelper
import app.calendar.ui.MonthFragmentAction
import java.util.Calendar

class DatePickerConfirmListener(
    val onDateSelected: (Calendar) -> Unit,
    val dialog: Dialog,
    val monthPicker: NumberPicker,
    val yearPicker: NumberPicker
) : (View) -> Unit {
    override fun invoke(it: View) {
        val selected = Calendar.getInstance().apply {
            // Time is reset first. Picker values go straight into Calendar.MONTH, so the month
            // picker must be zero-based (0 is January). Day of month is set to the first.
            CalendarHelper.resetTime(this)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.MONTH, monthPicker.value)
            set(Calendar.YEAR, yearPicker.value)
        }

        onDateSelected.invoke(selected)
        dialog.cancel()
    }
}
