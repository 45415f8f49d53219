/*
 * Edits a RepeatEvent. A ticked list picks the repeat type, and rows below open sub-screens for
 * the end, the frequency and the weekly or monthly rule. onViewCreated decodes the event from
 * arguments and fills the type list. It then greys out the dependent rows, and bindRepeatType
 * enables and fills the rows the current type needs. Five listeners are registered through d_2.s0,
 * one per request key the sub-screens use. onDestroyView encodes repeatEvent once, stores it back
 * in arguments and passes it to d_2.r0 under KEY_REQUEST_REPEAT_EVENT.
 */
package com.fenbevik.my.calendar.views.input.repeat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.calendar.input.HiltFragmentBase
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.RepeatByDate
import com.fenbevik.my.calendar.arch.model.RepeatDayOfWeek
import com.fenbevik.my.calendar.arch.model.RepeatEnds
import com.fenbevik.my.calendar.arch.model.RepeatEvent
import com.fenbevik.my.calendar.arch.model.RepeatRepeat
import com.fenbevik.my.calendar.arch.model.RepeatWeekDay
import app.binding.FragmentRepeatBinding
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import dagger.hilt.android.AndroidEntryPoint
import app.calendar.util.DateUtils.toCalendar
import app.calendar.data.RepeatType
import java.util.Calendar
import javax.inject.Inject
import kotlinx.serialization.builtins.nullable
import repeat.ui.RepeatLabelFormatter as RepeatViewModel
import json.JsonCodec
import theme.resolveThemeColor
import app.cytezo.CyteZoAdapter
import viewbinding.viewBinding
import viewext.gone
import viewext.setOnDebouncedClick
import viewext.setPaddingInsets
import viewext.visible
import repeat.ui.RepeatClickHandler
import repeat.ui.RepeatFragmentResultListener

@AndroidEntryPoint
class RepeatFragment : HiltFragmentBase(9) {
    val binding by viewBinding(FragmentRepeatBinding::bind)
    /**
     * RepeatLabelFormatter under an alias; here it only builds the frequency row's text from
     * repeatEvent.
     */
    val viewModel by viewModels<RepeatViewModel>()
    @Inject
    lateinit var chooseTickAdapter: CyteZoAdapter
    /**
     * The whole event under edit; each sub-screen result replaces one part of it.
     */
    var repeatEvent: RepeatEvent = RepeatEvent()
    var startTime: Long = System.currentTimeMillis()


    override fun onThemeApplied() {}

    /**
     * Enables and fills the ends and frequency rows for every type first, then applies per-type
     * rules. NONE undoes that through unsetRepeatRule. DAILY and YEARLY just hide the rule block.
     */
    fun bindRepeatType(
        repeatType: RepeatType,
    ) {
        binding.apply {
            ends.isEnabled = true
            frequency.isEnabled = true
            ends.setTextColorTitle(resolveThemeColor(R.attr.colorTextNormal, requireContext()))
            ends.setContentItem(
                repeatEvent.ends.getContentString(
                    requireContext(), repeatEvent.ends.type
                )
            )
            frequency.setTextColorTitle(resolveThemeColor(R.attr.colorTextNormal, requireContext()))
            frequency.setContentItem(viewModel.formatRepeatLabel(repeatEvent))
            when (repeatType) {
                RepeatType.NONE -> {
                    unsetRepeatRule()
                }

                RepeatType.DAILY -> {
                    llRepeatRule.gone()
                }

                RepeatType.YEARLY -> {
                    llRepeatRule.gone()
                }

                RepeatType.WEEKLY -> {
                    // Seeds the event's start weekday only when no day is chosen. A start on a
                    // Tuesday gives Calendar value 3, stored as 2, so Sunday is 0.
                    if (repeatEvent.weekly.dayOfWeek.values.isEmpty()) {
                        // Calendar.DAY_OF_WEEK is 1-based
                        repeatEvent.weekly.dayOfWeek.values.add(
                            toCalendar(startTime, false).get(Calendar.DAY_OF_WEEK) - 1
                        )
                    }
                    llRepeatRule.visible()
                    tvRepeatRule.text = getString(R.string.repeat_frequency_weekly_repeat_rule)
                    lanByDate.gone()
                    lanWeekday.gone()
                    lanDayOfWeek.visible()
                    lanDayOfWeek.setContentItem(repeatEvent.weekly.dayOfWeek.getValuesLabel(requireContext()))
                }

                RepeatType.MONTHLY -> {
                    // Seeds the start day of month only when there are no dates and the weekday
                    // prefix is 0. A start on the 15th gives [15]. A non-zero prefix skips
                    // seeding.
                    if (repeatEvent.monthly.byDate.values.isEmpty() && (repeatEvent.monthly.weekday.prefix == 0)) {
                        (repeatEvent.monthly.byDate.values as MutableList<Int>).add(
                            toCalendar(startTime, false).get(Calendar.DAY_OF_MONTH)
                        )
                    }
                    llRepeatRule.visible()
                    tvRepeatRule.text = getString(R.string.repeat_frequency_monthly_repeat_rule)
                    // Monthly shows both the by-date and weekday rows and hides the day-of-week
                    // row that weekly uses.
                    lanByDate.visible()
                    lanWeekday.visible()
                    lanDayOfWeek.gone()
                    lanByDate.setContentItem(repeatEvent.monthly.byDate.getValuesString(requireContext()))
                    lanWeekday.setContentItem(repeatEvent.monthly.weekday.getValuesString(requireContext()))
                }
            }
        }
    }

    /**
     * Greys both row titles with the hint colour, clears only the ends text (the frequency text
     * stays), hides the rule block and disables both rows.
     */
    fun unsetRepeatRule() {
        binding.apply {
            frequency.setTextColorTitle(
                resolveThemeColor(
                    R.attr.colorTextHint, requireContext()
                )
            )
            ends.setTextColorTitle(resolveThemeColor(R.attr.colorTextHint, requireContext()))
            ends.setContentItem("")
            llRepeatRule.gone()
            ends.isEnabled = false
            frequency.isEnabled = false
        }
    }

    override fun onDestroyView() {
        // Encoded once, so the copy kept in arguments and the one sent out are the same string.
        val repeatEventJson = JsonCodec.encode(RepeatEvent.serializer(), repeatEvent)
        // Kept in arguments too, so a recreated view starts from the edited event.
        arguments?.putString("EXTRA_KEY_REPEAT_EVENT", repeatEventJson)
        d_2.r0(
            this, "KEY_REQUEST_REPEAT_EVENT", Bundle().apply {
                putString(
                    "EXTRA_KEY_REPEAT_EVENT", repeatEventJson
                )
            })
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("EXTRA_KEY_REPEAT_EVENT")?.let { repeatEventJson ->
            repeatEvent =
                JsonCodec.decode(repeatEventJson, RepeatEvent.serializer())
        }
        // Bundle.getLong gives 0 for a missing key, so the current time is used only when
        // arguments is null. Weekly and monthly seeding read this value.
        startTime = arguments?.getLong("EXTRA_KEY_START_TIME_EVENT_REPEAT") ?: System.currentTimeMillis()
        binding.toolBar.setTextTitleToolbar(getString(R.string.repeat_title))
        binding.toolBar.setActionLeftVisibility(android.view.View.VISIBLE)
        binding.rvCyteZo.adapter = chooseTickAdapter
        // The rows start greyed and disabled; bindRepeatType below re-enables them unless the type
        // is NONE.
        unsetRepeatRule()
        popupRepeatOptions()
        binding.root.setPaddingInsets(extraBotSpace = 0, useNav = false)
        // Only the rule block takes the navigation-bar inset; the root is padded without it.
        binding.llRepeatRule.setPaddingInsets(
            extraStartSpace = 0,
            extraEndSpace = 0,
            extraBotSpace = 0,
            useNav = true
        )
        // Must run after repeatEvent and startTime are read from arguments, since seeding a weekly
        // or monthly rule depends on both.
        this.bindRepeatType(repeatEvent.type)
        binding.toolBar.setOnClickLeftIcon {
            parentFragmentManager.popBackStack()
        }
        // The tick moves to the tapped row; then the type is stored and its rows are bound.
        chooseTickAdapter.onLimitReached = RepeatClickHandler(this, 3)
        chooseTickAdapter.onSelectionChanged = RepeatClickHandler(this, 4)
        // Each sub-screen gets a JSON copy of its part of repeatEvent and opens on top of this one
        // in the sheet. Edits come back only through the result handlers below. The 400 ms
        // debounce keeps a double tap from opening two screens.
        binding.ends.setOnDebouncedClick(400, RepeatClickHandler(this, 5))
        binding.frequency.setOnDebouncedClick(400, RepeatClickHandler(this, 6))
        binding.lanDayOfWeek.setOnDebouncedClick(400, RepeatClickHandler(this, 0))
        binding.lanByDate.setOnDebouncedClick(400, RepeatClickHandler(this, 1))
        binding.lanWeekday.setOnDebouncedClick(400, RepeatClickHandler(this, 2))
        // Each handler replaces only its own part, and only when the extra is present. Keys must
        // match what each sub-screen sends.
        d_2.s0(this, "KEY_REQUEST_REPEAT_ENDS", RepeatFragmentResultListener(this, 0))
        d_2.s0(this, "KEY_REQUEST_REPEAT_REPEAT", RepeatFragmentResultListener(this, 1))
        d_2.s0(this, "KEY_REQUEST_REPEAT_DAY_OF_WEEK", RepeatFragmentResultListener(this, 2))
        d_2.s0(this, "KEY_REQUEST_REPEAT_BY_DATE", RepeatFragmentResultListener(this, 3))
        d_2.s0(this, "KEY_REQUEST_REPEAT_WEEKDAY", RepeatFragmentResultListener(this, 4))
    }

    /**
     * Builds the list from RepeatType.values(), so row i is the type with ordinal i; the default
     * tick relies on that.
     */
    private fun popupRepeatOptions() {
        val items = RepeatType.values().map { repeatType ->
            when (repeatType) {
                RepeatType.NONE -> requireContext().getString(R.string.none)
                RepeatType.DAILY -> requireContext().getString(R.string.repeat_frequency_daily)
                RepeatType.WEEKLY -> requireContext().getString(R.string.repeat_frequency_weekly)
                RepeatType.MONTHLY -> requireContext().getString(R.string.repeat_frequency_monthly)
                RepeatType.YEARLY -> requireContext().getString(R.string.repeat_frequency_yearly)
            }
        }.toMutableList()
        chooseTickAdapter.setDataWithDefaults(
            items = items, defaultTypes = arrayListOf(repeatEvent.type.ordinal)
        )
    }

    companion object
}
