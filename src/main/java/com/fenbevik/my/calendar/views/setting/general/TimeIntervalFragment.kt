/*
 * Lists the fixed time-interval options, pre-ticks the stored one, and saves the choice when the
 * sheet closes. popSheet turns the ticked row index back into an interval value for the
 * preferences. It also sends the row index under "KEY_REQUEST_TIME_INTERVAL", the key
 * GeneralSettingFragment listens on.
 */
package com.fenbevik.my.calendar.views.setting.general

import app.cytezo.CyteZoAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.input.HiltFragmentBase
import app.binding.ChooseTickBinding
import com.fenbevik.minimal.calendar.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import app.analytics.AdTitles
import delegate.viewBinding
import app.calendar.dispatch.FragmentActionDispatcher
import app.calendar.dispatch.MultiActionFunction
import ext.popBackStack
import javax.inject.Inject
import calendar.settings.SettingsStore
import viewutil.setPaddingInsets

class TimeIntervalFragment : HiltFragmentBase(25) {

    private val binding by viewBinding(ChooseTickBinding::bind)

    @Inject
    lateinit var pref: SettingsStore

    @Inject
    lateinit var chooseTickAdapter: CyteZoAdapter

    override fun onThemeApplied() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTextTitleToolbar(getString(R.string.time_interval_title))
        binding.toolbar.setActionLeftVisibility(View.VISIBLE)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = chooseTickAdapter
        val intervalList = AdTitles.timeIntervals
            .map { "$it ${getString(R.string.time_interval_format)}" }
            .toMutableList()
        // indexOf gives -1 when the stored value is not one of the options, so the preselection
        // can be [-1].
        val selectedIndexes = arrayListOf(
            AdTitles.timeIntervals.indexOf(pref.prefs.getInt("KEY_TIME_INTERVAL_SETTING", 5))
        )
        chooseTickAdapter.setDataWithDefaults(intervalList, selectedIndexes)

        binding.root.setPaddingInsets(null, null, 0, 0, false)
        binding.recyclerView.setPaddingInsets(0, 0, 0, resources.getDimension(R.dimen.dp60).toInt(), true)

        binding.toolbar.setOnClickLeftIcon { FragmentActionDispatcher(this, 26)() }

        chooseTickAdapter.onLimitReached = MultiActionFunction(this, 15)
    }

    override fun popSheet() {
        val adapter = chooseTickAdapter
        adapter.selected.sort()
        // After sorting, the lowest ticked row wins; with nothing ticked, row 0 is used.
        val selectedItem = adapter.selected.firstOrNull() ?: 0
        // Turns the row back into its interval value. An index outside the list stores 1 rather
        // than the default of 5 used when reading.
        val selectedIndex = AdTitles.timeIntervals.getOrNull(selectedItem) ?: 1
        pref.prefs.edit().putInt("KEY_TIME_INTERVAL_SETTING", selectedIndex).apply()
        val bundle = Bundle()
        // The bundle carries the row index, not the interval value that was just stored.
        bundle.putInt("EXTRA_KEY_INDEX_TIME_INTERVAL", selectedItem)
        d_2.r0(this, "KEY_REQUEST_TIME_INTERVAL", bundle)
        popBackStack()
    }
}
