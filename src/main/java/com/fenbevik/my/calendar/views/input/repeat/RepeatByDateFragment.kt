/*
 * Edits an optional RepeatByDate, a list of days of the month ticked in an injected
 * DayOfMonthAdapter, plus a separate last-day row. A list starting with 0, or an empty list,
 * stands for the last day: its tick shows and the adapter starts with no days. Tapping the
 * last-day row clears the day ticks, and any day click hides the last-day tick, so only one kind
 * of choice shows at a time. onDestroyView writes the sorted days back, stores [0] when none are
 * ticked, and publishes the value as JSON.
 */
package com.fenbevik.my.calendar.views.input.repeat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.calendar.input.HiltFragmentBase
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.RepeatByDate
import com.fenbevik.my.calendar.databinding.FragmentRepeatByDateBinding
import dagger.hilt.android.AndroidEntryPoint
import repeat.ui.DayOfMonthAdapter
import extensions.setOnDebouncedClick
import extensions.setPaddingInsets
import javax.inject.Inject
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import viewbinding.viewBinding

@AndroidEntryPoint
class RepeatByDateFragment : HiltFragmentBase(6) {

    companion object

    val binding by viewBinding(FragmentRepeatByDateBinding::bind)

    private var repeatByDate: RepeatByDate? = null

    @Inject
    lateinit var byDateAdapter: DayOfMonthAdapter

    override fun onThemeApplied() {}

    override fun onDestroyView() {
        setFragmentResult("KEY_REQUEST_REPEAT_BY_DATE", Bundle().apply {
            // With no argument repeatByDate is null, nothing is copied, and a JSON null is
            // published.
            repeatByDate?.apply {
                val listValue = byDateAdapter.selectedDays
                listValue.sort()
                values = listValue
            }

            // For example, no days ticked gives [0], the same form onViewCreated reads as the
            // last-day choice.
            if(repeatByDate?.values.isNullOrEmpty()) repeatByDate?.values = mutableListOf(0)
            putString("EXTRA_KEY_REPEAT_BY_DATE", Json.encodeToString(RepeatByDate.serializer().nullable, repeatByDate))
        })
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getString("EXTRA_KEY_REPEAT_BY_DATE")?.let {
            repeatByDate = Json.decodeFromString(RepeatByDate.serializer().nullable, it)

            // For example, [0] or an empty list shows the tick, and [5, 12] hides it.
            binding.layoutLastDay.imageTick.visibility = if (repeatByDate?.values.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                if (repeatByDate?.values?.firstOrNull() == 0) View.VISIBLE else View.GONE
            }
        }

        binding.toolbar.setTextTitleToolbar(getString(R.string.repeat_frequency_by_date))
        binding.toolbar.setActionLeftVisibility(View.VISIBLE)

        binding.recyclerDays.adapter = byDateAdapter

        with(binding.layoutLastDay){
            layoutContainer.setPadding(0,0,0,0)
        }

        binding.root.setPaddingInsets(
            right = 0,
            bottom = 0
        )

        val listValue = repeatByDate?.values

        // A leading 0 means last day, so the adapter gets an empty selection instead of a day
        // numbered 0.
        val newList: MutableList<Int> = when {
            listValue?.firstOrNull() == 0 -> {
                mutableListOf()
            }

            else -> {
                repeatByDate?.values?.toMutableList() ?: mutableListOf()
            }
        }

        byDateAdapter.apply {
            selectedDays = newList
            notifyDataSetChanged()
        }
        binding.toolbar.setOnClickLeftIcon {
            parentFragmentManager.popBackStack()
        }

        // Choosing last day drops every day tick, which onDestroyView then turns into [0].
        binding.layoutLastDay.itemLastDay.setOnDebouncedClick(400L) {
            binding.layoutLastDay.imageTick.visibility = View.VISIBLE
            byDateAdapter.selectedDays = mutableListOf()
            byDateAdapter.notifyDataSetChanged()
        }

        byDateAdapter.clickListener = {
            binding.layoutLastDay.imageTick.visibility = View.GONE
        }

    }
}
