package com.fenbevik.my.calendar.views.input.repeat

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.NumberPicker
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.calendar.data.RepeatEndType
import app.calendar.data.WeekDay
import app.calendar.data.WeekPosition
import app.calendar.ui.MonthEventsFragment
import calendarutil.CalendarHelper
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.input.InputEventFragment
import com.fenbevik.my.calendar.views.main.MainActivity
import com.fenbevik.my.calendar.views.base.MainBottomSheet
import com.fenbevik.my.calendar.views.setting.SettingFragment
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventByPeriod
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

    /** Wall-clock time of the last tap: the app drops a tap within 400 ms (the pickers' rows: 1000 ms) of the one it last took. */
    private var lastTap = 0L

    /** Taps [view] where it is shown, once the app's debounce of [debounce] ms since the last tap has passed. */
    private fun tap(view: View, debounce: Long = 400) {
        AppLauncher.tap(view, (debounce + 50 - (System.currentTimeMillis() - lastTap)).coerceAtLeast(0))
        lastTap = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun fragments(fm: FragmentManager = activity.supportFragmentManager) = AppLauncher.fragments(fm)

    private inline fun <reified T : Fragment> find(): T = fragments().filterIsInstance<T>().last { it.isAdded }

    /** Touches [view] as a finger does at [points] (the view's own coordinates), 150 ms apart; it must be shown inside its window. */
    private fun touch(view: View, vararg points: PointF) {
        check(AppLauncher.shownInWindow(view)) { "${view.javaClass.simpleName} is not shown inside its window" }
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, point ->
            view.dispatchTouchEvent(MotionEvent.obtain(down + i * 150, down + i * 150, MotionEvent.ACTION_DOWN, point.x, point.y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(down + i * 150, down + i * 150 + 50, MotionEvent.ACTION_UP, point.x, point.y, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Row [position] of [list] as the screen shows it, scrolled to first where it lies further down. */
    private fun row(list: RecyclerView, position: Int): View {
        list.findViewHolderForAdapterPosition(position) ?: run {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps a choose-tick row (position 0 is the list's header; these rows take a tap 1 s after the last). */
    private fun tapRow(list: RecyclerView, position: Int) = tap(row(list, position).findViewById(R.id.cl_choose_tick)!!, 1000)

    private fun list(fragment: Fragment, id: Int) = fragment.requireView().findViewById<RecyclerView>(id)!!

    private fun back(fragment: Fragment) = tap(fragment.requireView().findViewById<View>(R.id.iv_left)!!)

    /** Taps the add button, the editor's "more" row and its repeat row. */
    private fun openRepeatScreen(): Pair<InputEventFragment, RepeatFragment> {
        tap(activity.findViewById<View>(R.id.btn_add_event)!!)
        val editor = find<InputEventFragment>()
        tap(editor.binding.clExpand)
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

    /** Monthly on the last Friday, picked on the weekday-of-the-month screen (its Friday row shows the tick). */
    @Test
    fun lastFridayOfTheMonthRepeatsEachMonth() {
        val (editor, repeat) = openRepeatScreen()
        tapRow(repeat.binding.rvCyteZo, 4)
        tap(repeat.binding.lanWeekday)
        val weekday = find<DayMonthEndEtcFragment>()
        tapRow(list(weekday, R.id.rv_weekday_prefix), WeekPosition.LAST.ordinal + 1)
        tapRow(list(weekday, R.id.rv_weekday_suffix), WeekDay.FRIDAY.ordinal + 1)
        assertTrue(AppLauncher.shownInWindow(row(list(weekday, R.id.rv_weekday_suffix), WeekDay.FRIDAY.ordinal + 1).findViewById(R.id.iv_choose)!!))
        back(weekday)
        val start = save(editor, repeat, "Review")
        assertEquals(expectedDays(start) {
            it.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY && it.get(Calendar.DAY_OF_MONTH) + 7 > it.getActualMaximum(Calendar.DAY_OF_MONTH)
        }, gridDays("Review", start))
    }

    /**
     * Taps [day] (local midnight) in the Material date picker that is open, paging its months with
     * its arrows until the day is shown, and confirms it.
     */
    private fun pickDate(day: Long) {
        val picker = activity.supportFragmentManager.findFragmentByTag("MATERIAL_DATE_PICKER_TAG") as MaterialDatePicker<*>
        val window = (picker as DialogFragment).dialog!!.window!!.decorView
        val local = Calendar.getInstance().apply { timeInMillis = day }
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
        }.timeInMillis
        fun grids(view: View): List<GridView> = when (view) {
            is GridView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { grids(view.getChildAt(it)) }
            else -> emptyList()
        }
        repeat(3) {
            val month = grids(window).single { it.id == com.google.android.material.R.id.month_grid && AppLauncher.shownInWindow(it) }
            val position = (0 until month.adapter.count).firstOrNull { month.adapter.getItem(it) == utc }
            if (position != null) {
                val cell = month.getChildAt(position - month.firstVisiblePosition)
                AppLauncher.touch(month, PointF(cell.left + cell.width / 2f, cell.top + cell.height / 2f))
                tap(window.findViewById<View>(com.google.android.material.R.id.confirm_button)!!)
                return
            }
            val shown = (0 until month.adapter.count).firstNotNullOf { month.adapter.getItem(it) as Long? }
            tap(window.findViewById(if (shown < utc) com.google.android.material.R.id.month_navigation_next else com.google.android.material.R.id.month_navigation_previous)!!)
        }
        error("The date picker shows no ${local.time}")
    }

    /** Opens the ends screen and picks its row [position] (2: on a date, 3: after a count). */
    private fun ends(repeat: RepeatFragment, position: Int): RepeatEndsFragment {
        tap(repeat.binding.ends)
        val ends = find<RepeatEndsFragment>()
        tapRow(list(ends, R.id.rv_repeat_ends), position)
        return ends
    }

    /** Sets the count dialog's picker to [count] (as a swipe of its wheel does) and confirms it; the picker's lowest count. */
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

    /** The month page holding [day] in its own month, paged to as a swipe does. */
    private fun pageOf(day: Long): MonthEventsFragment {
        val pager = activity.findViewById<ViewPager>(R.id.vp_calendar)!!
        fun page() = fragments().filterIsInstance<MonthEventsFragment>().firstOrNull { page ->
            page.view?.let(AppLauncher::shownInWindow) == true &&
                page.monthAdapter!!.months.any { row -> row.days.any { it.timeInMillis == day && !it.isInOtherMonth } }
        }
        if (page() == null) {
            pager.currentItem = pager.currentItem + 1
            idle()
        }
        return page()!!
    }

    /** Touches [day] on its month page's grid as a finger does: one tap on its number, or a double tap on its event's label. */
    private fun touchDay(day: Long, taps: Int = 1) {
        val page = pageOf(day)
        val index = page.monthAdapter!!.months.indexOfFirst { row -> row.days.any { it.timeInMillis == day } }
        val entry = page.monthAdapter!!.months[index]
        val rowView = page.binding.recyclerView.findViewHolderForAdapterPosition(index)!!.itemView
        // The labels' places are those the row last drew.
        rowView.draw(Canvas(Bitmap.createBitmap(rowView.width, rowView.height, Bitmap.Config.ARGB_8888)))
        val column = entry.days.indexOfFirst { it.timeInMillis == day }
        val label = entry.events.firstOrNull { entry.days[it.startAtColumn].timeInMillis == day }?.bounds
        val points = if (taps == 2) List(2) { PointF(label!!.exactCenterX(), label.exactCenterY()) }
            else listOf(PointF(rowView.width * (column + 0.5f) / 7, 10f))
        AppLauncher.touch(rowView, *points.toTypedArray())
        idle()
    }

    /** Confirms the "this event only / all future events" dialog with [thisOnly]'s choice. */
    private fun confirmRepeatChoice(thisOnly: Boolean) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        tap(dialog.findViewById<RadioButton>(if (thisOnly) R.id.rb_this_event else R.id.rb_all_future_event)!!)
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        idle()
    }

    /** Opens the occurrence on [day] in the editor (a double tap on its label), retitles it and saves with [thisOnly]'s choice. */
    private fun editOccurrence(day: Long, title: String, thisOnly: Boolean) {
        touchDay(day, taps = 2)
        assertEquals(1, fragments().count { it is InputEventFragment })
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

    /** Deletes the occurrence on [day] from its day list's popup (a long press on the row) with [thisOnly]'s choice. */
    private fun deleteOccurrence(day: Long, thisOnly: Boolean) {
        touchDay(day)
        val list = pageOf(day).requireView().requireViewById<RecyclerView>(R.id.rv_event)
        val content = row(list, 0).requireViewById<View>(R.id.cl_content)
        check(AppLauncher.shownInWindow(content)) { "The day list's event is not shown" }
        content.performLongClick()
        tap((activity as MainActivity).popupWindow!!.contentView.requireViewById<View>(R.id.tv_delete))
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
     * General settings → delete events → by period, over three days of a daily series (the end day
     * included): the series ends before them and goes on after them (RepeatEventSplitter).
     */
    @Test
    fun deletingAPeriodSplitsTheSeriesAroundIt() {
        val start = addDaily("Walk")
        deletePeriod(addDays(start, 2), addDays(start, 4))

        assertEquals(listOf(0, 1).map { addDays(start, it) } + expectedDays(addDays(start, 5)) { true }, gridDays("Walk", start))
    }

    /** General settings → delete events → by period, from day [first] through day [last]. */
    private fun deletePeriod(first: Long, last: Long) {
        tap(activity.findViewById(R.id.icon_right)!!)
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<MainBottomSheet>().single()
        tap(sheet.childFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding.itCalendarGeneral)
        tap((sheet.childFragmentManager.fragments.last() as GeneralSettingFragment).binding.itemEventColor)
        tap(sheet.childFragmentManager.fragments.last().requireView().findViewById(R.id.is_delete_event_by_period)!!)
        val period = sheet.childFragmentManager.fragments.last() as DeleteEventByPeriod
        tap(period.requireView().findViewById(R.id.is_start_date)!!, 1000)
        pickDate(first)
        tap(period.requireView().findViewById(R.id.is_end_date)!!, 1000)
        pickDate(last)
        tap(period.requireView().findViewById(R.id.tv_delete_by_period)!!)
        idle()
    }

    /**
     * A period inside the first occurrence of a weekly series whose occurrences span four days (end
     * date picked 3 days after the start): that occurrence goes, the series goes on from the next.
     */
    @Test
    fun deletingAPeriodInsideTheFirstOccurrenceKeepsTheLaterOnes() {
        val (editor, repeat) = openRepeatScreen()
        tapRow(repeat.binding.rvCyteZo, 3)
        back(repeat)
        tap(editor.binding.tvDateEnd, 1000)
        pickDate(addDays(editor.startCalendar.timeInMillis, 3))
        val start = save(editor, null, "Trip")
        val shown = gridDays("Trip", start)
        deletePeriod(addDays(start, 1), addDays(start, 1))

        // The rows are written and the grid reloaded in the background: waits up to 12 s for them.
        val later = shown.filter { it >= addDays(start, 7) }
        repeat(20) { if (gridDays("Trip", start) != later) idle() }
        assertEquals(later, gridDays("Trip", start))
    }
}
