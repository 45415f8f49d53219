package app.calendar.ui

import androidx.appcompat.app.AppCompatActivity
import calendar.settings.SettingsStore
import com.fenbevik.minimal.calendar.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * The editor's date picker (Material), opened on the local day of [selectionMillis] with weeks
 * starting on the stored first day. [onDateSet] gets the picked day, zero-based month and year, the
 * order the app's date callbacks read. Shown under the tag applyPreferences looks up.
 */
fun AppCompatActivity.showDatePicker(selectionMillis: Long, settings: SettingsStore, onDateSet: (Int, Int, Int) -> Any?) {
    val local = Calendar.getInstance().apply { timeInMillis = selectionMillis }
    // The picker works on UTC midnights.
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear()
        set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
    }
    val picker = MaterialDatePicker.Builder.datePicker()
        .setTitleText("ㅤ")
        .setTheme(R.style.Calendar_DatePicker)
        .setSelection(utc.timeInMillis)
        .setCalendarConstraints(CalendarConstraints.Builder().setFirstDayOfWeek(settings.getFirstDayOfWeek()).setOpenAt(utc.timeInMillis).build())
        .build()
    picker.addOnPositiveButtonClickListener { selection ->
        utc.timeInMillis = selection
        onDateSet(utc.get(Calendar.DAY_OF_MONTH), utc.get(Calendar.MONTH), utc.get(Calendar.YEAR))
    }
    picker.show(supportFragmentManager, "MATERIAL_DATE_PICKER_TAG")
}

/**
 * The editor's time picker (Material) at [hour]:[minute], in the stored input mode
 * (KEY_INPUT_MODE_TIME_PICKER: MaterialTimePicker.INPUT_MODE_CLOCK 0 or INPUT_MODE_KEYBOARD 1).
 * [onTimeSet] gets hour and minute on OK; [onInputModeChanged] gets the mode the picker closed in,
 * so the next picker opens the same way.
 */
fun AppCompatActivity.showTimePicker(
    hour: Int,
    minute: Int,
    is24HourFormat: Boolean,
    inputMode: Int,
    onTimeSet: (Int, Int) -> Any?,
    onInputModeChanged: (Int) -> Any?,
) {
    val picker = MaterialTimePicker.Builder()
        .setTimeFormat(if (is24HourFormat) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
        .setHour(hour)
        .setMinute(minute)
        .setInputMode(inputMode)
        .build()
    picker.addOnPositiveButtonClickListener { onTimeSet(picker.hour, picker.minute) }
    picker.addOnDismissListener { onInputModeChanged(picker.inputMode) }
    picker.show(supportFragmentManager, "MATERIAL_TIME_PICKER_TAG")
}
