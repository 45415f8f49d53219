/*
 * Shows a choice of how a repeating event ends: no end, on a date, or after a count. The chosen
 * RepeatEnds is handed back as JSON when the view is torn down. onViewCreated decodes the incoming
 * RepeatEnds from arguments, puts the injected adapter on the list and calls populateOptions,
 * which builds three rows and ticks the one at the type's ordinal. repeatEnds holds the edited
 * value for the life of the view. onDestroyView encodes it and passes it to d_2.r0 under
 * KEY_REQUEST_REPEAT_ENDS before calling super.
 */
package com.fenbevik.my.calendar.views.input.repeat

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.calendar.input.HiltFragmentBase
import calendar.settings.SettingsStore
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.RepeatEnds
import com.fenbevik.my.calendar.databinding.FragmentRepeatEndsBinding
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import dagger.hilt.android.AndroidEntryPoint
import dateformat.formatDateLabel
import app.calendar.util.DateUtils.toCalendar
import javax.inject.Inject
import json.JsonCodec
import app.cytezo.CyteZoAdapter
import viewbinding.viewBinding
import viewext.setPaddingInsets
import repeat.ui.RepeatEndsListener

@AndroidEntryPoint
class RepeatEndsFragment : HiltFragmentBase(8) {
    private val binding by viewBinding(FragmentRepeatEndsBinding::bind)
    /**
     * Keeps this default when arguments carry no JSON under EXTRA_KEY_REPEAT_ENDS.
     */
    var repeatEnds: RepeatEnds = RepeatEnds()
    var startTime: Long = System.currentTimeMillis()
    @Inject
    lateinit var chooseTickAdapter: CyteZoAdapter
    lateinit var endsHelper: SettingsStore
    var timesDialog: Dialog? = null

    override fun onThemeApplied() {}

    override fun applyPreferences() {
        super.applyPreferences()
        // Only a dialog that exists and is still showing is passed on; a null or dismissed dialog
        // is ignored.
        timesDialog?.let {
            if (it.isShowing) {
                d_2.u0(it)
            }
        }
    }

    fun populateOptions() {
        // The date row shows repeatEnds.date as a label, and the count row shows repeatEnds.times,
        // so both rows reflect the current values whichever type is ticked.
        val dateEnds = toCalendar(repeatEnds.date, false).formatDateLabel(
            requireContext(), true
        )
        val times = String.format(getString(R.string.repeat_frequency_repeat_time_format), repeatEnds.times)
        // The rows are indexed by type ordinal: the tick goes on row repeatEnds.type.ordinal, so
        // the row order must follow the declaration order of the type values.
        chooseTickAdapter.setDataWithDefaults(
            items = arrayListOf(
                getString(R.string.none),
                dateEnds,
                times,
            ), defaultTypes = arrayListOf(repeatEnds.type.ordinal)
        )
    }

    override fun onDestroyView() {
        // This runs on every view teardown, whether it comes from the toolbar back icon or
        // elsewhere, so the last value of repeatEnds is always sent.
        d_2.r0(
            this, "KEY_REQUEST_REPEAT_ENDS", Bundle().apply {
                putString(
                    "EXTRA_KEY_REPEAT_ENDS", JsonCodec.encode(RepeatEnds.serializer(), repeatEnds)
                )
            })
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("EXTRA_KEY_REPEAT_ENDS")?.let { repeatEndsJson ->
            repeatEnds =
                JsonCodec.decode(repeatEndsJson, RepeatEnds.serializer())
        }
        // Bundle.getLong gives 0 for a missing key, so the current time is used only when
        // arguments itself is null.
        startTime = arguments?.getLong("EXTRA_KEY_START_TIME_EVENT_REPEAT") ?: System.currentTimeMillis()
        binding.toolBar.setTextTitleToolbar(getString(R.string.end_date_title))
        binding.toolBar.setActionLeftVisibility(android.view.View.VISIBLE)
        binding.rvCyteZo.adapter = chooseTickAdapter
        binding.root.setPaddingInsets(extraBotSpace = 0, useNav = false)
        populateOptions()
        binding.toolBar.setOnClickLeftIcon {
            parentFragmentManager.popBackStack()
        }
        // The type is stored; a date end opens the date picker, a count end the count dialog.
        chooseTickAdapter.onSelectionChanged = RepeatEndsListener(this, 0)
        // The tick moves to the tapped row.
        chooseTickAdapter.onLimitReached = RepeatEndsListener(this, 1)
    }

    companion object
}
