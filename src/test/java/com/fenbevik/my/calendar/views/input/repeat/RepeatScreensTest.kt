package com.fenbevik.my.calendar.views.input.repeat

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.data.RepeatEndType
import app.calendar.data.WeekDay
import app.calendar.data.WeekPosition
import app.calendar.ui.MonthEventsFragment
import calendar.monthrow.MonthEventListener
import calendarutil.CalendarHelper
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.input.InputEventFragment
import com.fenbevik.my.calendar.views.main.MainActivity
import com.fenbevik.my.calendar.views.base.MainBottomSheet
import com.fenbevik.my.calendar.views.setting.SettingFragment
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventByPeriod
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

/**
 * Repeat rules from the app's start: add an event, open its repeat screen from the editor, pick a
 * rule on the repeat screens, save, and read the occurrences on the month pages (this month and
 * the next); then edit or delete one occurrence or all future ones.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RepeatScreensTest {
    private val activity by lazy { AppLauncher.launch() as FragmentActivity }

    /** Runs the main looper while the repository's background work (Room, IO) catches up. */
    private fun idle() = repeat(6) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** The app's debounced clicks (400 or 1000 ms) read the wall clock, so each tap waits that long. */
    private fun tap(view: View) {
        Thread.sleep(1100)
        view.performClick()
        idle()
    }

    private fun fragments(fm: FragmentManager = activity.supportFragmentManager) = AppLauncher.fragments(fm)

    private inline fun <reified T : Fragment> find(): T = fragments().filterIsInstance<T>().last { it.isAdded }

    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps a choose-tick row (position 0 is the list's header). */
    private fun tapRow(list: RecyclerView, position: Int) = tap(row(list, position).findViewById(R.id.cl_choose_tick)!!)

    private fun list(fragment: Fragment, id: Int) = fragment.requireView().findViewById<RecyclerView>(id)!!

    private fun back(fragment: Fragment) = tap(fragment.requireView().findViewById<View>(R.id.iv_left)!!)

    /** Taps the add button and the editor's repeat row. */
    private fun openRepeatScreen(): Pair<InputEventFragment, RepeatFragment> {
        tap(activity.findViewById<View>(R.id.btn_add_event)!!)
        val editor = find<InputEventFragment>()
        tap(editor.binding.btnRepeatOption)
        return editor to find<RepeatFragment>()
    }

    /** Back from the repeat screen to the editor, types [title] and saves; the event's start. */
    private fun save(editor: InputEventFragment, repeat: RepeatFragment?, title: String): Long {
        repeat?.let(::back)
        editor.binding.edtTitle.setText(title)
        val start = editor.startCalendar.timeInMillis
        tap(editor.binding.btnDone)
        idle()
        return start
    }

    private fun dayOf(time: Long) = Calendar.getInstance().apply { timeInMillis = time; CalendarHelper.resetTime(this) }.timeInMillis

    private fun addDays(time: Long, days: Int) = Calendar.getInstance().apply { timeInMillis = dayOf(time); add(Calendar.DATE, days) }.timeInMillis

    /** The last day of the month after [time]'s. */
    private fun endOfNextMonth(time: Long) = Calendar.getInstance().apply {
        timeInMillis = dayOf(time)
        set(Calendar.DAY_OF_MONTH, 1)
        add(Calendar.MONTH, 1)
        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
    }.timeInMillis

    /** The days from [start]'s through the end of the next month that [keep] takes. */
    private fun expectedDays(start: Long, keep: (Calendar) -> Boolean): List<Long> {
        val day = Calendar.getInstance().apply { timeInMillis = dayOf(start) }
        val days = ArrayList<Long>()
        while (day.timeInMillis <= endOfNextMonth(start)) {
            if (keep(day)) days.add(day.timeInMillis)
            day.add(Calendar.DATE, 1)
        }
        return days
    }

    /** The days up to the end of the next month on which their month's page draws a label titled [title]. */
    private fun gridDays(title: String, start: Long): List<Long> = fragments().filterIsInstance<MonthEventsFragment>()
        .flatMap { it.monthAdapter?.months.orEmpty() }
        .flatMap { row -> row.events.filter { it.title == title }.map { row.days[it.startAtColumn] } }
        .filter { !it.isInOtherMonth && it.timeInMillis <= endOfNextMonth(start) }.map { it.timeInMillis }.sorted()

    /**
     * Daily, monthly and yearly each take their interval from the frequency screen (every 2): the
     * interval lands on the picked type's own rule. Saved as daily, the event shows every other day.
     */
    @Test
    fun everyTwoDaysFromTheFrequencyScreenShowsEveryOtherDay() {
        val (editor, repeat) = openRepeatScreen()
        for ((row, frequency) in listOf(2 to "DAILY", 4 to "MONTHLY", 5 to "YEARLY", 2 to "DAILY")) {
            tapRow(repeat.binding.rvCyteZo, row)
            tap(repeat.binding.frequency)
            val repeatRepeat = find<RepeatRepeatFragment>()
            tapRow(list(repeatRepeat, R.id.rv_repeat_every_times), 2)
            back(repeatRepeat)
            val rule = repeat.repeatEvent.getRRule(repeat.requireContext())!!
            assertTrue(rule, rule.startsWith("FREQ=$frequency") && rule.contains("INTERVAL=2"))
        }
        val start = save(editor, repeat, "Run")
        val first = dayOf(start)
        assertEquals(expectedDays(start) { ((it.timeInMillis - first) / 86_400_000L).toInt() % 2 == 0 }, gridDays("Run", start))
    }

    /** Weekly on the start's weekday and the day after it, ticked on the weekdays screen. */
    @Test
    fun pickedWeekdaysRepeatEachWeek() {
        val (editor, repeat) = openRepeatScreen()
        tapRow(repeat.binding.rvCyteZo, 3)
        tap(repeat.binding.lanDayOfWeek)
        val weekdays = find<RepeatDayOfWeekFragment>()
        val startWeekday = editor.startCalendar.get(Calendar.DAY_OF_WEEK)
        val nextWeekday = startWeekday % 7 + 1
        tapRow(list(weekdays, R.id.rv_day_of_week), nextWeekday)
        back(weekdays)
        val start = save(editor, repeat, "Gym")
        assertEquals(expectedDays(start) { it.get(Calendar.DAY_OF_WEEK) in setOf(startWeekday, nextWeekday) }, gridDays("Gym", start))
    }

    /** Monthly on the start's day of the month (set at first) and one more day ticked on the dates screen. */
    @Test
    fun pickedDaysOfTheMonthRepeatEachMonth() {
        val (editor, repeat) = openRepeatScreen()
        tapRow(repeat.binding.rvCyteZo, 4)
        tap(repeat.binding.lanByDate)
        val byDate = find<RepeatByDateFragment>()
        val startDay = editor.startCalendar.get(Calendar.DAY_OF_MONTH)
        val otherDay = if (startDay == 28) 27 else 28
        tap(row(byDate.binding.recyclerDays, otherDay - 1).findViewById(R.id.tv_number)!!)
        back(byDate)
        val start = save(editor, repeat, "Rent")
        assertEquals(expectedDays(start) { it.get(Calendar.DAY_OF_MONTH) in setOf(startDay, otherDay) }, gridDays("Rent", start))
    }

    /** Monthly on the last Friday, picked on the weekday-of-the-month screen. */
    @Test
    fun lastFridayOfTheMonthRepeatsEachMonth() {
        val (editor, repeat) = openRepeatScreen()
        tapRow(repeat.binding.rvCyteZo, 4)
        tap(repeat.binding.lanWeekday)
        val weekday = find<DayMonthEndEtcFragment>()
        tapRow(list(weekday, R.id.rv_weekday_prefix), WeekPosition.LAST.ordinal + 1)
        tapRow(list(weekday, R.id.rv_weekday_suffix), WeekDay.FRIDAY.ordinal + 1)
        back(weekday)
        val start = save(editor, repeat, "Review")
        assertEquals(expectedDays(start) {
            it.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY && it.get(Calendar.DAY_OF_MONTH) + 7 > it.getActualMaximum(Calendar.DAY_OF_MONTH)
        }, gridDays("Review", start))
    }

    /** Picks [day] (local midnight) in the Material date picker the ends screen opens and confirms it. */
    private fun pickDate(day: Long) {
        val picker = activity.supportFragmentManager.findFragmentByTag("MATERIAL_DATE_PICKER_TAG") as MaterialDatePicker<*>
        val local = Calendar.getInstance().apply { timeInMillis = day }
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
        }
        // The picker's own selection, as a tap on that day sets it.
        @Suppress("UNCHECKED_CAST")
        (MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }.get(picker) as DateSelector<Long>).select(utc.timeInMillis)
        tap((picker as DialogFragment).dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button)!!)
    }

    /** Opens the ends screen and picks its row [position] (2: on a date, 3: after a count). */
    private fun ends(repeat: RepeatFragment, position: Int): RepeatEndsFragment {
        tap(repeat.binding.ends)
        val ends = find<RepeatEndsFragment>()
        tapRow(list(ends, R.id.rv_repeat_ends), position)
        return ends
    }

    /** Sets the count dialog's picker to [count] and confirms it; the picker's lowest count. */
    private fun pickCount(ends: RepeatEndsFragment, count: Int): Int {
        val dialog = ends.timesDialog!!
        val picker = dialog.findViewById<NumberPicker>(R.id.np_number)!!
        picker.value = count
        tap(dialog.findViewById<View>(R.id.tv_ok)!!)
        return picker.minValue
    }

    /** A daily rule ending on a picked date stops on that day; one ending after 5 times shows 5 days. */
    @Test
    fun anEndDateOrACountStopsTheOccurrences() {
        var (editor, repeat) = openRepeatScreen()
        tapRow(repeat.binding.rvCyteZo, 2)
        var ends = ends(repeat, 2)
        pickDate(addDays(editor.startCalendar.timeInMillis, 3))
        assertEquals(RepeatEndType.TYPE_DATE, ends.repeatEnds.type)
        back(ends)
        val untilStart = save(editor, repeat, "Until")

        openRepeatScreen().let { editor = it.first; repeat = it.second }
        tapRow(repeat.binding.rvCyteZo, 2)
        ends = ends(repeat, 3)
        pickCount(ends, 5)
        back(ends)
        back(repeat)
        assertEquals(editor.repeatEvent.getValuesString(editor.requireContext()), editor.binding.btnRepeatOption.text.toString())
        assertTrue(editor.binding.btnRepeatOption.text.endsWith("5 times"))
        val timesStart = save(editor, null, "Times")

        assertEquals((0..3).map { addDays(untilStart, it) }, gridDays("Until", untilStart))
        assertEquals((0..4).map { addDays(timesStart, it) }, gridDays("Times", timesStart))
    }

    /** The count dialog's lowest count is 1 (a count of 0 can't be picked) and an end date before the start is raised to it: one occurrence. */
    @Test
    fun aCountOfZeroAndAnEndBeforeTheStartLeaveOneOccurrence() {
        val (editor, repeat) = openRepeatScreen()
        tapRow(repeat.binding.rvCyteZo, 2)
        val ends = ends(repeat, 3)
        assertEquals(1, pickCount(ends, 1))
        tapRow(list(ends, R.id.rv_repeat_ends), 2)
        pickDate(addDays(editor.startCalendar.timeInMillis, -1))
        assertEquals(ends.startTime, ends.repeatEnds.date)
        back(ends)
        val start = save(editor, repeat, "Once")
        assertEquals(listOf(dayOf(start)), gridDays("Once", start))
    }

    /** Saves an event repeating every day from its start (the next hour today). */
    private fun addDaily(title: String): Long {
        val (editor, repeat) = openRepeatScreen()
        tapRow(repeat.binding.rvCyteZo, 2)
        return save(editor, repeat, title)
    }

    private fun pickDay(day: Long) = AppLauncher.pickDay(fragments(), day).also { idle() }

    /** Confirms the "this event only / all future events" dialog with [thisOnly]'s choice. */
    private fun confirmRepeatChoice(thisOnly: Boolean) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<RadioButton>(if (thisOnly) R.id.rb_this_event else R.id.rb_all_future_event)!!.isChecked = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Opens the occurrence on [day] in the editor (a double tap on its label), retitles it and saves with [thisOnly]'s choice. */
    private fun editOccurrence(day: Long, title: String, thisOnly: Boolean) {
        val page = pickDay(day)
        val row = page.monthAdapter!!.months.first { row -> row.days.any { it.timeInMillis == day } }
        // The label's index in its week's events, as a tap on it hands on.
        val label = row.events.first { row.days[it.startAtColumn].timeInMillis == day }
        (page as MonthEventListener).onEventClicked(indexEvent = label.indexEvent, rowStart = row.days.first().timeInMillis, selectedDate = day)
        idle()
        val editor = find<InputEventFragment>()
        editor.binding.edtTitle.setText(title)
        tap(editor.binding.btnDone)
        confirmRepeatChoice(thisOnly)
    }

    /** "This event only" changes one occurrence alone; "all future events" changes the series from the opened one on. */
    @Test
    fun editingThisOccurrenceOrAllFutureOnes() {
        val start = addDaily("Yoga")
        editOccurrence(addDays(start, 2), "Yoga once", thisOnly = true)
        editOccurrence(addDays(start, 4), "Yoga later", thisOnly = false)

        assertEquals(listOf(0, 1, 3).map { addDays(start, it) }, gridDays("Yoga", start))
        assertEquals(listOf(addDays(start, 2)), gridDays("Yoga once", start))
        assertEquals(expectedDays(addDays(start, 4)) { true }, gridDays("Yoga later", start))
    }

    /** Deletes the occurrence on [day] from its day list's popup with [thisOnly]'s choice. */
    private fun deleteOccurrence(day: Long, thisOnly: Boolean) {
        val list = pickDay(day).view!!.requireViewById<RecyclerView>(R.id.rv_event)
        row(list, 0).requireViewById<View>(R.id.cl_content).performLongClick()
        (activity as MainActivity).popupWindow!!.contentView.requireViewById<View>(R.id.tv_delete).performClick()
        idle()
        confirmRepeatChoice(thisOnly)
    }

    /** "This event only" deletes one occurrence; "all future events" ends the series before the picked one. */
    @Test
    fun deletingThisOccurrenceOrAllFutureOnes() {
        val start = addDaily("Swim")
        deleteOccurrence(addDays(start, 2), thisOnly = true)
        deleteOccurrence(addDays(start, 4), thisOnly = false)

        assertEquals(listOf(0, 1, 3).map { addDays(start, it) }, gridDays("Swim", start))
    }

    /**
     * General settings → delete events → by period, over two days of a daily series: the series
     * ends before them and goes on after them (RepeatEventSplitter).
     */
    @Test
    fun deletingAPeriodSplitsTheSeriesAroundIt() {
        val start = addDaily("Walk")
        tap(activity.findViewById(R.id.icon_right)!!)
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<MainBottomSheet>().single()
        tap(sheet.childFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding.itCalendarGeneral)
        tap((sheet.childFragmentManager.fragments.last() as GeneralSettingFragment).binding.itemEventColor)
        tap(sheet.childFragmentManager.fragments.last().requireView().findViewById(R.id.is_delete_event_by_period)!!)
        val period = sheet.childFragmentManager.fragments.last() as DeleteEventByPeriod
        period.startDate.timeInMillis = addDays(start, 2)
        period.endDate.timeInMillis = addDays(start, 4)
        tap(period.requireView().findViewById(R.id.tv_delete_by_period)!!)
        idle()

        assertEquals(listOf(0, 1).map { addDays(start, it) } + expectedDays(addDays(start, 4)) { true }, gridDays("Walk", start))
    }
}
