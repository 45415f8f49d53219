/*
 * Deletes all events between two chosen dates. Start and end default to 1 January and 31 December
 * of the current year and are shown as formatted text. Tapping either opens a Material date picker
 * whose confirmed day replaces that bound, and Delete passes both bounds in milliseconds to
 * deleteEventByPeriod. Both pickers are shown on the activity's fragment manager under one tag,
 * which applyPreferences uses to dismiss a leftover picker. The screen goes back once the
 * ViewModel emits on changes.
 */
package com.fenbevik.my.calendar.views.setting.general.deleteevent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.calendar.input.HiltFragmentBase
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.FragmentDeleteEventByPeriodBinding
import dagger.hilt.android.AndroidEntryPoint
import delegate.viewBinding
import app.calendar.delete.DeleteEventViewModel
import extensions.applyNavigationBarMargin
import extensions.setOnDebouncedClick
import java.util.Calendar
import app.calendar.util.DateUtils
import calendarutils.convertCalendar
import navigation.FragmentNavigator
import app.util3.SharedUtils

@AndroidEntryPoint
class DeleteEventByPeriod : HiltFragmentBase(29) {

    // variable
    private val binding by viewBinding(FragmentDeleteEventByPeriodBinding::bind)

    /**
     * Both bounds are assigned in onViewCreated, before any click handler that reads them can run.
     */
    lateinit var startDate: Calendar
    lateinit var endDate: Calendar

    private val viewModel: DeleteEventViewModel by viewModels()

    // main
    override fun applyPreferences() {
        super.applyPreferences()
        // Dismiss a date picker that is still attached to the activity
        val fragmentManager = activity?.supportFragmentManager
        // Without an attached activity nothing is looked up, and the type check keeps a different
        // fragment under the same tag from being removed.
        if (fragmentManager != null) {
            val fragment = fragmentManager.findFragmentByTag("MATERIAL_DATE_PICKER_TAG")
            if (fragment is MaterialDatePicker<*>) {
                FragmentNavigator.removeDialog(fragmentManager, fragment, "MATERIAL_DATE_PICKER_TAG")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()

        // Only month and day are set, so both defaults keep the current time of day. For example,
        // if the screen is opened at 15:30, the range runs from 1 January 15:30 to 31 December
        // 15:30 of this year, since December's actual maximum is always 31.
        startDate.set(Calendar.MONTH, Calendar.JANUARY)
        startDate.set(Calendar.DATE, 1)

        endDate.set(Calendar.MONTH, Calendar.DECEMBER)
        endDate.set(Calendar.DATE, endDate.getActualMaximum(Calendar.DATE))


        binding.itemStartDate.setContentItem(SharedUtils.formatDatePattern(getString(R.string.format_time_m_d_y), startDate.time))
        binding.itemEndDate.setContentItem(SharedUtils.formatDatePattern(getString(R.string.format_time_m_d_y), endDate.time))

        binding.itemStartDate.setOnDebouncedClick(1_000) {
            val calendar = Calendar.getInstance()
            // Build constraints.
            val constraintsBuilder = CalendarConstraints.Builder()
                .setStart(calendar.timeInMillis)
            // setStart(now) makes navigation begin at the current month. The picker preselects the
            // current start date and opens in the calendar grid rather than text entry.
            val builder = MaterialDatePicker.Builder.datePicker()
                .setTitleText("ㅤ")
                .setTheme(R.style.Calendar_DatePicker)
                .setSelection(startDate.convertCalendar().timeInMillis) // setting selection
                .setCalendarConstraints(constraintsBuilder.build())
            builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            val materialDatePicker = builder.build()
            // The picker's selection is midnight UTC of the chosen day; that date is applied as
            // local midnight, so the earlier time of day is lost.
            materialDatePicker.addOnPositiveButtonClickListener { selection: Long? ->
                calendar.timeInMillis = selection!!
                startDate.timeInMillis = DateUtils.utcToLocal(selection).timeInMillis
                binding.itemStartDate.setContentItem(SharedUtils.formatDatePattern(getString(R.string.format_time_m_d_y), startDate.time))
            }

            // This tag must match the one applyPreferences searches for, or a leftover picker
            // would not be dismissed.
            materialDatePicker.show(requireActivity().supportFragmentManager, "MATERIAL_DATE_PICKER_TAG")
        }

        binding.itemEndDate.setOnDebouncedClick(1_000) {
            val calendar = Calendar.getInstance()
            // Build constraints.
            val constraintsBuilder = CalendarConstraints.Builder()
                .setStart(calendar.timeInMillis)
                .setOpenAt(endDate.timeInMillis)
            // Unlike the start picker, this one also opens at the month of the current end date.
            val builder = MaterialDatePicker.Builder.datePicker()
                .setTitleText("ㅤ")
                .setTheme(R.style.Calendar_DatePicker)
                .setSelection(endDate.convertCalendar().timeInMillis) // setting selection
                .setCalendarConstraints(constraintsBuilder.build())
            builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            val materialDatePicker = builder.build()
            materialDatePicker.addOnPositiveButtonClickListener { selection: Long? ->
                calendar.timeInMillis = selection!!
                endDate.timeInMillis = DateUtils.utcToLocal(selection).timeInMillis
                // The end bound is moved to 23:59:59.999 so that the whole chosen day falls inside
                // the range. Picking a day first yields its local midnight, which then becomes
                // that day's last millisecond.
                endDate.set(Calendar.HOUR_OF_DAY, 23)
                endDate.set(Calendar.MINUTE, 59)
                endDate.set(Calendar.SECOND, 59)
                endDate.set(Calendar.MILLISECOND, 999)
                binding.itemEndDate.setContentItem(SharedUtils.formatDatePattern(getString(R.string.format_time_m_d_y), endDate.time))
            }

            materialDatePicker.show(requireActivity().supportFragmentManager, "MATERIAL_DATE_PICKER_TAG")
        }

        binding.btnDelete.setOnDebouncedClick(400) {
            // Once both pickers have been used, the start is local midnight of its day and the end
            // is the last millisecond of its day, so both endpoint days are covered in full.
            viewModel.deleteEventByPeriod(
                startDate.timeInMillis,
                endDate.timeInMillis
            )
        }

        binding.toolbar.setOnClickLeftIcon { navigateBack() }

        FragmentNavigator.observe(this, viewModel.changes) {
            this.navigateBack()
        }

        binding.root.applyNavigationBarMargin(spaceOfStart = 0, cusSpaceOfBot = 0)
    }

    override fun onThemeApplied() {
    }

}
