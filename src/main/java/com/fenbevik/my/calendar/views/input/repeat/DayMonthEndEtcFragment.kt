/*
 * Edits a RepeatWeekDay: a prefix index into WeekPosition labels and a suffix index into WeekDay
 * labels, each shown in its own injected CyteZoAdapter. The value arrives as JSON under
 * EXTRA_KEY_REPEAT_WEEKDAY and is changed by the adapters' selection and limit callbacks. It goes
 * back as JSON through setFragmentResult in onDestroyView, so any way of leaving the screen
 * publishes the last state. Prefix 0 puts the suffix list in single-select mode with nothing
 * ticked; any other prefix allows several suffix ticks.
 */
package com.fenbevik.my.calendar.views.input.repeat

import app.cytezo.CyteZoAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.calendar.input.HiltFragmentBase
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.RepeatWeekDay
import com.fenbevik.my.calendar.databinding.FragmentDayMonthEndEtcBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.setPaddingInsets
import javax.inject.Inject
import kotlinx.serialization.json.Json
import viewbinding.viewBinding
import app.calendar.data.WeekDay
import app.calendar.data.WeekPosition

@AndroidEntryPoint
class DayMonthEndEtcFragment : HiltFragmentBase(5) {

    companion object

    private val binding by viewBinding(FragmentDayMonthEndEtcBinding::bind)

    @Inject
    lateinit var weekDayPrefixAdapter: CyteZoAdapter

    @Inject
    lateinit var weekDaySuffixAdapter: CyteZoAdapter

    /**
     * Used unchanged when no argument is passed.
     */
    private var repeatWeekDay: RepeatWeekDay = RepeatWeekDay()

    override fun onThemeApplied() {}

    override fun onDestroyView() {
        setFragmentResult("KEY_REQUEST_REPEAT_WEEKDAY", Bundle().apply {
            putString("EXTRA_KEY_REPEAT_WEEKDAY", Json.encodeToString(RepeatWeekDay.serializer(), repeatWeekDay))
        })
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getString("EXTRA_KEY_REPEAT_WEEKDAY")?.let {
            repeatWeekDay = Json.decodeFromString(RepeatWeekDay.serializer(), it)
        }

        binding.toolbar.setTextTitleToolbar(getString(R.string.repeat_frequency_day_month_end_etc))
        binding.toolbar.setActionLeftVisibility(View.VISIBLE)

        binding.recyclerPrefix.adapter = weekDayPrefixAdapter
        binding.recyclerSuffix.adapter = weekDaySuffixAdapter

        binding.root.setPaddingInsets(
            right = 0,
            bottom = 0
        )

        binding.recyclerSuffix.setPaddingInsets(
            left = 0,
            top = 0,
            right = 0,
            bottom = 0,
            isScrollable = true
        )

        val weekDayPrefixValues = WeekPosition.values().map { it.getLabel(requireContext()) }.toMutableList()
        // The prefix list always starts with exactly one tick, the stored prefix.
        val selectedPrefixValues = arrayListOf(repeatWeekDay.prefix)
        weekDayPrefixAdapter.setDataWithDefaults(weekDayPrefixValues, selectedPrefixValues)

        val weekDaySuffixValues = WeekDay.values().map { it.getLabel(requireContext()) }.toMutableList()
        // For example, prefix 0 opens the suffix list empty in single-select mode, while prefix 2
        // with suffix 4 opens it multi-select with position 4 ticked.
        val selectedSuffixValues = if (repeatWeekDay.prefix == 0) {
            weekDaySuffixAdapter.multiSelect = false
            arrayListOf()
        }else{
            weekDaySuffixAdapter.multiSelect = true
            arrayListOf(repeatWeekDay.suffix)
        }
        weekDaySuffixAdapter.setDataWithDefaults(weekDaySuffixValues, selectedSuffixValues)

        binding.toolbar.setOnClickLeftIcon {
            parentFragmentManager.popBackStack()
        }

        // The cast assumes the adapter reports an Int position. Switching to prefix 0 clears the
        // suffix ticks and redraws the list; switching away only re-enables multi-select and keeps
        // the ticks.
        weekDayPrefixAdapter.onSelectionChanged = { selectedPosition ->
            repeatWeekDay.prefix = selectedPosition as Int

            if (repeatWeekDay.prefix == 0) {
                weekDaySuffixAdapter.selected.clear()
                weekDaySuffixAdapter.multiSelect = false
                weekDaySuffixAdapter.notifyDataSetChanged()
            } else {
                weekDaySuffixAdapter.multiSelect = true
            }
        }

        // Puts slot 0 back to the stored prefix, so the shown tick matches repeatWeekDay.
        weekDayPrefixAdapter.onLimitReached = {
            weekDayPrefixAdapter.selected.set(0, repeatWeekDay.prefix)
        }

        weekDaySuffixAdapter.onSelectionChanged = { selectedPosition ->
            // A click that left the position ticked is a new tick.
            val isSelectedNew = weekDaySuffixAdapter.selected.contains(selectedPosition)
            val sub = weekDaySuffixAdapter.selected.size
            if(sub > 0){
                // While the stored suffix is 0 the tick on value 0 is removed.
                // Otherwise a new tick drops value 0, so 0 never stays ticked alongside other
                // days.
                if(repeatWeekDay.suffix == 0 ){
                    // For example, stored suffix 0 and a tick on 3 turns [0, 3] into [3], and the
                    // suffix becomes 3.
                    weekDaySuffixAdapter.selected.remove(0)
                }else if (isSelectedNew){
                    weekDaySuffixAdapter.selected.remove(0)
                }
                // Only the last clicked position is stored, not the whole ticked set. When the
                // last tick is removed (size 0), the previous suffix is kept.
                repeatWeekDay.suffix = selectedPosition as Int
            }
        }

        // At the limit the ticks collapse back to just the stored suffix.
        weekDaySuffixAdapter.onLimitReached = {
            weekDaySuffixAdapter.selected.clear()
            weekDaySuffixAdapter.selected.add(repeatWeekDay.suffix)
        }
    }
}
