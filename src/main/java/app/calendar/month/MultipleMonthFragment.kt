/*
 * Shows one month page of week rows and uses it to pick the day for the event being edited.
 * onViewCreated loads the month with the settings model's events, wires up the adapter and sizes
 * the rows after layout. Picking a day moves the first event in the activity-scoped eventViewModel
 * to that day, keeping its time of day and duration. The picked date is highlighted in its row. In
 * move mode the move is handed to the enclosing MultipleDaysFragment and to MainActivity;
 * otherwise the date is marked in the adapter shortly afterwards.
 */
package app.calendar.month

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.DayColorType
import app.ads.BitmapLoader
import app.binding.ListBinding
import app.calendar.data.EventEntry
import app.calendar.base.BaseActivity
import app.calendar.input.HiltFragmentBase
import app.calendar.ui.CalendarViewModel
import app.calendar.ui.DayViewHolder
import app.calendar.ui.MonthListAdapter
import app.calendar.ui.MonthViewModel
import calendar.monthrow.MonthEventListener
import calendarutil.CalendarHelper
import json.JsonCodec
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.input.multiple.MultipleDaysFragment
import com.fenbevik.my.calendar.views.main.MainActivity
import app.calendar.util.DateUtils
import java.util.Calendar
import kotlinx.coroutines.launch
import navigation.FragmentNavigator
import dates.DateSelectionUtils
import extensions.ActivityExtensions
import kotlinx.serialization.builtins.ListSerializer
import viewbinding.viewBinding

class MultipleMonthFragment : HiltFragmentBase(4) ,
    MonthEventListener {

    private val binding: ListBinding by viewBinding(MonthBindingFactory.BINDER)
    fun requireBinding(): ListBinding = binding
    private val monthViewModel: MonthViewModel by viewModels()
    /**
     * Because this model is activity-scoped, EventListUpdater and the other fragments of this
     * activity read the same events and dayMap.
     */
    internal val eventViewModel: MultipleDaysViewModel by activityViewModels()
    private val settingsViewModel: CalendarViewModel by activityViewModels()
    var monthIndex = 0

    /**
     * This stays null until onViewCreated, so the helpers below return null or do nothing before
     * then.
     */
    var adapter: MonthListAdapter? = null

    override fun applyPreferences() {
        super.applyPreferences()
        // onThemeApplied is queued on the root view and runs 200 ms later.
        binding.root.postDelayed({ onThemeApplied() }, 200)
    }

    override fun onThemeApplied() {

    }

    override fun onEventClicked(index: Int?, start: Long?, end: Long?) {}

    override fun onAddEventClicked(millis: Long?) {}


    override fun onDateSelected(from: Long?, millis: Long?, from2 : Int) {
        if(millis ==null) {
            return
        }

        val focus = eventViewModel.events.firstOrNull()
        if(focus!=null) {
            // For an all-day event, DateSelectionUtils.allDayOffset is subtracted from the start
            // before resetTime. Only then is the result compared with millis.
            val date = if(focus.isAllDay) {
                focus.startTime - DateSelectionUtils.allDayOffset(focus.startTime)
            } else {
                focus.startTime
            }

            val prevStart = Calendar.getInstance().also {
                it.timeInMillis = date
            }.also {
                CalendarHelper.resetTime(it)
            }.timeInMillis

            // Nothing changed
            if (prevStart == millis) {
                // When the picked day equals the current one, the event, the highlight and the
                // list all stay as they are.
                return
            }
        }


        val targetDateForSearch = Calendar.getInstance().also {
            it.timeInMillis = millis
        }

        // Only a copy of the first event is moved, and it keeps its length. For example,
        // 09:30–11:00 becomes 09:30–11:00 on the picked day. An all-day event starts instead at
        // the resetTime of that day.
        eventViewModel.events.firstOrNull()?.let { prevEvent ->
            val event = prevEvent.copy()
            val eventDuration = event.endTime - event.startTime
            val oldDate = DateUtils.toCalendar(event.startTime, false)

            // This mutates targetDateForSearch itself, so updatedDate is the same Calendar.
            val updatedDate = targetDateForSearch.also {
                it.set(Calendar.HOUR_OF_DAY, oldDate.get(Calendar.HOUR_OF_DAY))
                it.set(Calendar.MINUTE, oldDate.get(Calendar.MINUTE))
            }

            val newStartMillis = if (event.isAllDay) {
                val normalized = CalendarHelper.copyDate(updatedDate).also {
                    CalendarHelper.resetTime(it)
                }
                normalized.timeInMillis
            } else {
                updatedDate.timeInMillis
            }

            event.startTime = newStartMillis
            event.endTime = event.startTime + eventDuration

            // If an equal entry sits past index 0, it is removed; otherwise the copy is appended.
            // setEvents then receives the same list object.
            val existingIndex = eventViewModel.events.indexOf(event)
            if (existingIndex > 0) {
                eventViewModel.events.remove(event)
            } else {
                eventViewModel.events.add(event)
            }

            eventViewModel.setEvents(eventViewModel.events)
        }

        // Null when the adapter does not know the date or the row is not currently bound.
        findRowForDate(millis)?.let { row ->
            row.monthRowView.selectDate(millis, row.adapter.showWeekdays)
        }

        // In move mode the event goes to the picked date, which is handed over to the main screen
        val multipleDaysFragment = findMultipleDaysFragment()
        // When no MultipleDaysFragment is found, the ordinal counts as 0.
        if((multipleDaysFragment?.screenSectionOrdinal ?: 0) == DayColorType.MOVE_EVENT.ordinal) {

            findMultipleDaysFragment()?.let { fragment1 ->
                fragment1.eventListArg?.let { json ->
                    val events=
                        JsonCodec.decode(
                            json,
                            ListSerializer(EventEntity.serializer())
                        ) as? List<EventEntity>?

                    events?.firstOrNull()?.let { event ->
                        if (event.rRuleRepeat.isNullOrEmpty()) {
                            // The launch runs on the MultipleDaysFragment's scope, so it is tied
                            // to that fragment, not to this page.
                            fragment1.lifecycleScope.launch {
                                MultipleDaysMoveTask(fragment1, event, millis, 0).invoke(this)
                            }
                        } else {
                            fragment1.lifecycleScope.launch {
                                MultipleDaysMoveTask(fragment1, event, millis, 1).invoke(this)
                            }
                        }
                    }
                }
            }

            val activity = (this.activity as? MainActivity)
            activity?.selectDate(millis)

        } else {
            // Handler() uses the calling thread's looper, so the marking runs 100 ms later on that
            // thread.
            Handler().postDelayed({
                loadEvents(this@MultipleMonthFragment, millis, from2)
            }, 100)
        }
    }

    fun findRowForDate(millis: Long?): DayViewHolder? {
        val monthAdapter = adapter
        val position = monthAdapter?.indexOfDate(millis) ?: return null
        // Null when no view holder is laid out at that position or it is not a DayViewHolder.
        return binding.recyclerView.findViewHolderForAdapterPosition(position) as? DayViewHolder
    }

    private fun findMultipleDaysFragment(): MultipleDaysFragment? {
        val activity = this.activity as? BaseActivity
        // Any missing step, such as a non-BaseActivity host, no current fragment or no tagged
        // child, yields null.
        val topFragment = activity?.let { ActivityExtensions.findCurrentFragment(it) }
        return topFragment?.childFragmentManager?.findFragmentByTag(
            MultipleDaysFragment::class.java.simpleName
        ) as? MultipleDaysFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to 0 when there are no arguments or no INDEX_MONTH entry.
        monthIndex = arguments?.getInt("INDEX_MONTH") ?: 0

        monthViewModel.loadMonth(monthIndex, settingsViewModel.allEvents)

        adapter = MonthListAdapter(requireContext(), this).apply {
            compact = false
        }

        binding.recyclerView.adapter = adapter
        // The week rows (six at most) share the page's height.
        binding.recyclerView.doOnLayout { list -> adapter?.run { rowHeight = list.height / 6; needsResize = true; notifyDataSetChanged() } }
        // With no item animator, the full rebinds change rows without animating.
        binding.recyclerView.itemAnimator = null

        FragmentNavigator.collectIn(this, monthViewModel.eventsFlow) {
            // Each emission replaces the whole list shown by the adapter.
            adapter?.submitList(it)
        }

        // A bound row asks for its week's events (day taps reach onDateSelected through the row's
        // listener); after the layout pass they go to the row with the days picked so far.
        adapter?.onDayClick = { rowIndex, _ ->
            val weekStart = adapter!!.months[rowIndex].days.first().timeInMillis
            binding.recyclerView.post {
                // weekStart, the first day of the row, is both the dayMap key and the day whose
                // items are loaded.
                EventListUpdater(this, weekStart, rowIndex)(settingsViewModel.loadDayItems(requireContext(), weekStart) as List<EventEntry>)
            }
        }
    }


}

/** Hands row [rowIndex] of [fragment]'s month list its labels and redraws it. */
internal fun loadRowEvents(fragment: MultipleMonthFragment, rowIndex: Int, events: List<EventEntry>) {
    // Does nothing before onViewCreated has created the adapter.
    fragment.adapter?.setEvents(rowIndex, events)
}

/** Marks [millis] as the picked day of [fragment]'s month list and redraws it. */
private fun loadEvents(fragment: MultipleMonthFragment, millis: Long, clickedIndex: Int) {
    // Every row is rebound so that the old highlight clears and the new one shows.
    fragment.adapter?.apply { selectedDate = millis; notifyDataSetChanged() }
}
