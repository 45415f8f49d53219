/*
 * Shows the weekday labels as a tick list, pre-ticked from the stored day-off indexes, and saves
 * the ticked indexes when the sheet closes. The adapter is the only state shared between setup and
 * closing: onViewCreated fills it and popSheet reads its selected list back.
 */
package com.fenbevik.my.calendar.views.setting.general

import app.cytezo.CyteZoAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.input.HiltFragmentBase
import app.binding.ChooseTickBinding
import com.fenbevik.minimal.calendar.R
import delegate.viewBinding
import app.calendar.dispatch.FragmentActionDispatcher
import app.calendar.dispatch.MultiActionFunction
import ext.popBackStack
import javax.inject.Inject
import kotlinx.coroutines.launch
import calendar.settings.SettingsStore
import viewutil.setPaddingInsets

class DayOffFragment : HiltFragmentBase(23) {

    private val binding by viewBinding(ChooseTickBinding::bind)

    @Inject
    lateinit var pref: SettingsStore

    @Inject
    lateinit var chooseTickAdapter: CyteZoAdapter

    override fun onThemeApplied() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTextTitleToolbar(getString(R.string.choose_day_off_title))
        binding.toolbar.setActionLeftVisibility(View.VISIBLE)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = chooseTickAdapter
        // The third argument is the total label count, passed alongside the labels and the stored
        // day-off indexes.
        chooseTickAdapter.setDataWithDefaults(
            sharedViewModel.dayOfWeekLabels,
            pref.dayOffs,
            sharedViewModel.dayOfWeekLabels.size
        )

        binding.root.setPaddingInsets(null, null, 0, 0, false)
        binding.recyclerView.setPaddingInsets(0, 0, 0, resources.getDimension(R.dimen.dp60).toInt(), true)

        binding.toolbar.setOnClickLeftIcon { FragmentActionDispatcher(this, 24)() }

        chooseTickAdapter.onLimitReached = MultiActionFunction(this, 14)
    }

    override fun popSheet() {
        val adapter = chooseTickAdapter
        // Sorting makes the saved list ascending no matter the order the rows were tapped, e.g.
        // ticking 6 and then 0 saves [0, 6].
        adapter.selected.sort()
        val indexDayOffs = adapter.selected
        // The save runs in the view model's scope rather than the fragment's, so popBackStack on
        // the next line does not tie it to this fragment's lifecycle.
        sharedViewModel.viewModelScope.launch { sharedViewModel.saveDayOffs(indexDayOffs) }
        popBackStack()
    }

}
