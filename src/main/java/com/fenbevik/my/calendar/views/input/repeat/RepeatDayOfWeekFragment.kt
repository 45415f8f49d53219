/*
 * Edits RepeatDayOfWeek.values, the positions ticked in an injected CyteZoAdapter listing the
 * repeat_day_of_week_array labels. The starting value comes from JSON under
 * EXTRA_KEY_REPEAT_DAY_OF_WEEK and otherwise is a default RepeatDayOfWeek. onDestroyView copies
 * the adapter's ticks back and publishes the value as JSON through setFragmentResult, so leaving
 * the screen by any route delivers it.
 */
package com.fenbevik.my.calendar.views.input.repeat

import app.cytezo.CyteZoAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.calendar.input.HiltFragmentBase
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.RepeatDayOfWeek
import com.fenbevik.my.calendar.databinding.FragmentRepeatDayOfWeekBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.setPaddingInsets
import javax.inject.Inject
import kotlinx.serialization.json.Json
import viewbinding.viewBinding

@AndroidEntryPoint
class RepeatDayOfWeekFragment : HiltFragmentBase(7){

    companion object

    private val binding by viewBinding(FragmentRepeatDayOfWeekBinding::bind)

    @Inject
    lateinit var chooseTickAdapter: CyteZoAdapter
    private var repeatDayOfWeek: RepeatDayOfWeek = RepeatDayOfWeek()

    override fun onThemeApplied() {}

    override fun onDestroyView() {
        setFragmentResult("KEY_REQUEST_REPEAT_DAY_OF_WEEK", Bundle().apply {
            // Sorting makes the stored order independent of click order; for example, ticking 4
            // and then 1 stores [1, 4].
            chooseTickAdapter.selected.sort()
            repeatDayOfWeek.values = chooseTickAdapter.selected
            putString("EXTRA_KEY_REPEAT_DAY_OF_WEEK", Json.encodeToString(RepeatDayOfWeek.serializer(), repeatDayOfWeek))
        })
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getString("EXTRA_KEY_REPEAT_DAY_OF_WEEK")?.let {
            repeatDayOfWeek = Json.decodeFromString(RepeatDayOfWeek.serializer(), it)
        }

        binding.toolbar.setTextTitleToolbar(getString(R.string.repeat_frequency_day_of_week))
        binding.toolbar.setActionLeftVisibility(View.VISIBLE)

        with(binding.recyclerDays) {
            adapter = chooseTickAdapter
        }

        binding.root.setPaddingInsets(
            right = 0,
            bottom = 0
        )

        binding.recyclerDays.setPaddingInsets(
            left = 0,
            top = 0,
            right = 0,
            bottom = 0,
            isScrollable = true
        )


        val defaultItems = resources.getStringArray(R.array.repeat_day_of_week_array).toMutableList()
        // ArrayList makes a copy, so the adapter's tick list starts separate from the decoded
        // values until onDestroyView assigns it back.
        val selectedItems = ArrayList(repeatDayOfWeek.values)

        chooseTickAdapter.setDataWithDefaults(defaultItems, selectedItems, defaultItems.size)

        binding.toolbar.setOnClickLeftIcon {
                parentFragmentManager.popBackStack()
        }
    }
}
