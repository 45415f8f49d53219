package com.fenbevik.my.calendar.views.input

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.month.MultipleMonthFragment
import calendar.monthrow.MonthEventListener
import app.calendar.ui.MonthEventsFragment
import app.di.AppComponent
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.input.multiple.MultipleDaysFragment
import com.fenbevik.my.calendar.views.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import launcher.AppLauncher
import launcher.AppLauncher.Companion.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.datepicker.MaterialDatePicker
import android.view.ViewGroup
import android.widget.GridView
import android.widget.NumberPicker
import com.fenbevik.my.calendar.views.month.CalendarFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** The events jobs from the month screen, tapped through the screens' own handlers. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventsFromMonthTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        activity = AppLauncher.launch() as FragmentActivity
    }

    /** Runs the main looper while the repository's background work (Room, IO) catches up. */
    private fun idle() = repeat(8) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun fragments(manager: FragmentManager = activity.supportFragmentManager) = AppLauncher.fragments(manager)

    private fun editor() = fragments().filterIsInstance<InputEventFragment>().single()

    private fun stored(): List<EventEntity> =
        runBlocking(Dispatchers.IO) { AppComponent(RuntimeEnvironment.getApplication()).createEventRepository().getAllEvents() }

    /** The titles on the month pages' rows. */
    private fun gridTitles() = fragments().filterIsInstance<MonthEventsFragment>()
        .flatMap { it.monthAdapter?.months.orEmpty() }.flatMap { it.events }.map { it.title }

    /** Taps the add button, types [title] and saves. */
    private fun addEvent(title: String) {
        tap(activity.requireViewById<View>(R.id.btn_add_event))
        idle()
        editor().binding.edtTitle.setText(title)
        tap(editor().binding.btnDone)
        idle()
    }

    /** Midnight of the day of [time]. */
    private fun dayOf(time: Long) = java.util.Calendar.getInstance().apply {
        timeInMillis = time
        calendarutil.CalendarHelper.resetTime(this)
    }.timeInMillis

    private fun pickDay(day: Long) = AppLauncher.pickDay(fragments(), day).also { idle() }

    /** Long-presses the day list's first event and taps [action] in the popup that opens. */
    private fun popupAction(page: MonthEventsFragment, action: Int) {
        val list = page.view!!.requireViewById<RecyclerView>(R.id.rv_event)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.cl_content), press = { it.performLongClick() })
        tap((activity as MainActivity).popupWindow!!.contentView.requireViewById<View>(action))
        idle()
    }

    @Test
    fun addedEventIsStoredAndShownOnTheGrid() {
        addEvent("Dentist")

        assertEquals(listOf("Dentist"), stored().map { it.title })
        val weeks = fragments().filterIsInstance<MonthEventsFragment>().first().sheetViewModel.eventsByDate
        assertTrue("${gridTitles()} $weeks", "Dentist" in gridTitles())
        assertTrue(fragments().none { it is InputEventFragment })
    }

    @Test
    fun aTitleSavedBeforeIsOfferedAgainInTheNextEditor() {
        addEvent("Dentist")
        Thread.sleep(500)
        tap(activity.requireViewById<View>(R.id.btn_add_event))
        idle()
        // A tap on the title focuses it, which offers the titles saved before.
        tap(editor().binding.edtTitle)
        editor().binding.edtTitle.requestFocus()
        idle()
        val list = editor().binding.rvTitleHistory
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.tv_title_history))
        idle()

        assertEquals("Dentist", editor().binding.edtTitle.text.toString())
    }

    /** Typing in the title shows its clear icon and lists, under the title row, only the saved titles holding the text. */
    @Test
    fun typingATitleShowsItsClearIconAndTheSavedTitlesHoldingIt() {
        addEvent("Dentist")
        addEvent("Gym")
        Thread.sleep(500)
        tap(activity.requireViewById<View>(R.id.btn_add_event))
        idle()
        val binding = editor().binding
        tap(binding.edtTitle)
        binding.edtTitle.requestFocus()
        binding.edtTitle.setText("den")
        idle()

        assertTrue(AppLauncher.shownInWindow(binding.ivClearTitle))
        val rows = (0 until binding.rvTitleHistory.adapter!!.itemCount).map {
            binding.rvTitleHistory.findViewHolderForAdapterPosition(it)!!.itemView.requireViewById<TextView>(R.id.tv_title_history)
        }
        assertEquals(listOf("Dentist"), rows.map { it.text.toString() })
        assertTrue(AppLauncher.shownInWindow(rows.single()))
        val title = android.graphics.Rect().also { binding.edtTitle.getGlobalVisibleRect(it) }
        val list = android.graphics.Rect().also { binding.rvTitleHistory.getGlobalVisibleRect(it) }
        assertTrue("$title $list", list.top >= title.bottom)
    }

    /** A title typed as "hour:minute" moves the new event's start to that time, an hour before its end. */
    @Test
    fun aTitleTypedAsATimeSetsTheStart() {
        tap(activity.requireViewById<View>(R.id.btn_add_event))
        idle()
        tap(editor().binding.edtTitle)
        editor().binding.edtTitle.requestFocus()
        editor().binding.edtTitle.setText("9:30")
        tap(editor().binding.btnDone)
        idle()

        val event = stored().single()
        val start = java.util.Calendar.getInstance().apply { timeInMillis = event.startTime }
        assertEquals(listOf(9, 30), listOf(start.get(java.util.Calendar.HOUR_OF_DAY), start.get(java.util.Calendar.MINUTE)))
        assertEquals(event.startTime + 3_600_000L, event.endTime)
        assertTrue(!event.isAllDay)
    }

    @Test
    fun pickedDayListsItsEventAndTheEditorSavesTheChange() {
        addEvent("Dentist")
        val event = stored().single()
        val page = pickDay(dayOf(event.startTime))
        assertEquals(listOf("Dentist"), page.adapterBottomSheet.items.map { it.title })

        val row = page.monthAdapter!!.months.first { row -> row.days.any { it.timeInMillis == dayOf(event.startTime) } }
        (page as MonthEventListener).onEventClicked(indexEvent = 0, rowStart = row.days.first().timeInMillis, selectedDate = dayOf(event.startTime))
        idle()
        assertEquals("Dentist", editor().binding.edtTitle.text.toString())
        editor().binding.edtTitle.setText("Dentist at 10")
        tap(editor().binding.btnDone)
        idle()

        assertEquals(listOf(event.id to "Dentist at 10"), stored().map { it.id to it.title })
        assertTrue(gridTitles().toString(), "Dentist at 10" in gridTitles())
    }

    @Test
    fun copiedEventIsSavedBesideTheFirst() {
        addEvent("Dentist")
        val event = stored().single()
        popupAction(pickDay(dayOf(event.startTime)), R.id.tv_copy)
        tap(editor().binding.btnDone)
        idle()

        assertEquals(listOf("Dentist", "Dentist"), stored().map { it.title })
    }

    @Test
    fun deletedEventLeavesTheRepositoryAndTheGrid() {
        addEvent("Dentist")
        val event = stored().single()
        popupAction(pickDay(dayOf(event.startTime)), R.id.tv_delete)
        tap((org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        idle()

        assertEquals(emptyList<EventEntity>(), stored())
        assertTrue(gridTitles().toString(), "Dentist" !in gridTitles())
    }

    /** Sets [field]'s time through the editor's time picker (hour:00) and confirms it. */
    private fun pickTime(field: View, hour: Int) {
        tap(field)
        idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("MATERIAL_TIME_PICKER_TAG") as MaterialTimePicker
        picker.setHour(hour)
        picker.setMinute(0)
        tap(picker.view!!.requireViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button))
        idle()
    }

    @Test
    fun anEndBeforeTheStartIsRaisedToTheStartAndAnEmptyTitleStillSaves() {
        tap(activity.requireViewById<View>(R.id.btn_add_event))
        idle()
        if (!editor().binding.swNotAllDay.isChecked) tap(editor().binding.swNotAllDay)
        pickTime(editor().binding.tvTimeStart, 10)
        pickTime(editor().binding.tvTimeEnd, 9)
        tap(editor().binding.btnDone)
        idle()

        val event = stored().single()
        assertEquals("", event.title)
        assertEquals(10, java.util.Calendar.getInstance().apply { timeInMillis = event.startTime }.get(java.util.Calendar.HOUR_OF_DAY))
        assertEquals(event.startTime, event.endTime)
    }

    /** Sets [field]'s date through the editor's date picker: taps [day] of the month it opens on and confirms. */
    private fun pickDate(field: View, day: Int) {
        // The date rows take a tap 1 s after the last one the app accepted.
        Thread.sleep(1_100)
        tap(field)
        idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("MATERIAL_DATE_PICKER_TAG") as MaterialDatePicker<*>
        fun grids(view: View): List<GridView> = when (view) {
            is GridView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { grids(view.getChildAt(it)) }
            else -> emptyList()
        }
        val month = grids(picker.dialog!!.window!!.decorView).single { it.id == com.google.android.material.R.id.month_grid }
        val utc = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).apply { timeInMillis = month.adapter.getItem(month.adapter.count / 2) as Long }
        utc.set(java.util.Calendar.DAY_OF_MONTH, day)
        val position = (0 until month.adapter.count).single { month.adapter.getItem(it) == utc.timeInMillis }
        month.performItemClick(null, position, month.adapter.getItemId(position))
        tap(picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button)!!)
        idle()
    }

    @Test
    fun anEventOverSeveralDaysIsListedOnEachOfThem() {
        tap(activity.requireViewById<View>(R.id.btn_add_event))
        idle()
        editor().binding.edtTitle.setText("Trip")
        // Times of day of its own: the new event's default hour, late in the evening, would end it at midnight before its last day.
        if (!editor().binding.swNotAllDay.isChecked) tap(editor().binding.swNotAllDay)
        pickTime(editor().binding.tvTimeStart, 10)
        pickTime(editor().binding.tvTimeEnd, 11)
        pickDate(editor().binding.tvDateStart, 10)
        pickDate(editor().binding.tvDateEnd, 12)
        tap(editor().binding.btnDone)
        idle()

        val event = stored().single()
        val days = (0..2).map { dayOf(event.startTime + it * 86_400_000L) }
        assertEquals(days.last(), dayOf(event.endTime))
        for (day in days) assertEquals(listOf("Trip"), pickDay(day).adapterBottomSheet.items.map { it.title })
    }

    @Test
    fun theToolbarsMonthPickerPagesToTheChosenMonth() {
        val toolbar = activity.requireViewById<View>(R.id.tbMonth)
        val title = toolbar.requireViewById<TextView>(R.id.tv_date)
        val shown = title.text.toString()
        val pager = activity.requireViewById<ViewPager>(R.id.vp_calendar)
        val page = pager.currentItem
        Thread.sleep(500)
        tap(title)
        idle()
        val dialog = fragments().filterIsInstance<CalendarFragment>().single().monthPickerDialog!!
        val pickers = listOf(R.id.first_number_picker, R.id.second_number_picker).map { dialog.findViewById<NumberPicker>(it)!! }
        val year = pickers.single { it.minValue == 2000 }
        year.value = year.value + 1
        tap(dialog.findViewById<View>(R.id.tv_ok)!!)
        idle()

        assertEquals(page + 12, pager.currentItem)
        assertNotEquals(shown, title.text.toString())
        assertTrue(title.text.toString(), title.text.contains((year.value).toString()))
    }

    /** On a Taiwanese phone the app starts in traditional Chinese, whose setting shows lunar dates: today's is drawn. */
    @Test
    @Config(qualifiers = "+zh-rTW")
    fun lunarDatesAreDrawnUnderTheDayNumbersWhenTheSettingIsOn() {
        val today = java.time.LocalDate.now()
        val lunar = net.time4j.PlainDate.of(today.year, today.monthValue, today.dayOfMonth)
            .transform(net.time4j.calendar.ChineseCalendar::class.java)
        val label = if (lunar.dayOfMonth > 1) app.analytics.AdTitles.lunarDayNames[lunar.dayOfMonth]
            else app.analytics.AdTitles.lunarMonthNames[lunar.month.number - 1]
        assertTrue(label, label in AppLauncher.drawnTexts(activity.window.decorView))
    }

    @Test
    fun duplicatedEventIsSavedOnEachDayPicked() {
        addEvent("Dentist")
        val event = stored().single()
        val day = dayOf(event.startTime)
        popupAction(pickDay(day), R.id.tv_duplicate)
        val nextDay = dayOf(event.startTime + 86_400_000L)
        fragments().filterIsInstance<MultipleMonthFragment>().first().onDateSelected(null, nextDay, 0)
        idle()
        tap(fragments().filterIsInstance<MultipleDaysFragment>().single().binding.buttonDone)
        idle()

        assertEquals(listOf(day, nextDay), stored().map { dayOf(it.startTime) }.sorted())
        assertEquals(listOf("Dentist", "Dentist"), stored().map { it.title })
    }

    @Test
    fun movedEventIsStoredOnTheTappedDayAndShownThere() {
        addEvent("Dentist")
        val event = stored().single()
        popupAction(pickDay(dayOf(event.startTime)), R.id.tv_move)
        val nextDay = dayOf(event.startTime + 86_400_000L)
        fragments().filterIsInstance<MultipleMonthFragment>().first().onDateSelected(null, nextDay, 0)
        idle()

        assertEquals(listOf(event.id to nextDay), stored().map { it.id to dayOf(it.startTime) })
        assertTrue(fragments().none { it is MultipleDaysFragment })
        assertEquals(listOf("Dentist"), pickDay(nextDay).adapterBottomSheet.items.map { it.title })
    }

    @Test
    fun pagingToTheNextMonthRetitlesTheToolbarAndTodayComesBack() {
        val title = activity.requireViewById<View>(R.id.tbMonth).requireViewById<TextView>(R.id.tv_date)
        val shown = title.text.toString()
        val pager = activity.requireViewById<ViewPager>(R.id.vp_calendar)
        val page = pager.currentItem
        pager.currentItem = page + 1
        idle()
        assertNotEquals(shown, title.text.toString())

        tap(activity.requireViewById<View>(R.id.tbMonth).requireViewById<View>(R.id.iv_today))
        idle()
        assertEquals(page, pager.currentItem)
        assertEquals(shown, title.text.toString())
    }

    /** In a zone in summer time today, an all-day event (stored at UTC midnight) on a winter day is listed on that day. */
    @Test
    fun anAllDayEventInTheOtherHalfYearIsListedOnItsDay() {
        val saved = java.util.TimeZone.getDefault()
        val newYork = java.util.TimeZone.getTimeZone("America/New_York")
        val (zone, month) = if (newYork.inDaylightTime(java.util.Date())) newYork to 0 else java.util.TimeZone.getTimeZone("Australia/Sydney") to 6
        java.util.TimeZone.setDefault(zone)
        try {
            val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1
            val utc = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).apply { clear(); set(year, month, 15) }.timeInMillis
            val day = java.util.Calendar.getInstance().apply { clear(); set(year, month, 15) }
            runBlocking(Dispatchers.IO) { ((activity.application as markers.ComponentHost).getComponent() as AppComponent).createEventRepository()
                .insertEvent(EventEntity(title = "Fair", isAllDay = true, startTime = utc, endTime = utc)) }
            activity.requireViewById<ViewPager>(R.id.vp_calendar).currentItem = calendarutil.CalendarHelper.pageIndexOf(day)
            idle()
            assertEquals(listOf("Fair"), pickDay(day.timeInMillis).adapterBottomSheet.items.map { it.title })
        } finally {
            java.util.TimeZone.setDefault(saved)
        }
    }

    /** In Japanese, in Japan's zone, a public holiday's label sits on the holiday's own day of the grid. */
    @Test
    fun aHolidayIsLabelledOnItsOwnDay() {
        val saved = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            val day = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DATE, 1); calendarutil.CalendarHelper.resetTime(this) }
            val key = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(day.time)
            activity.getSharedPreferences(activity.packageName + "_preferences", 0).edit().putInt("KEY_INDEX_LANGUAGE", 3)
                .putString("KEY_JSON_JAPAN_HOLIDAY", "{\"$key\":\"Kyujitsu\"}").commit()
            activity = AppLauncher.launch() as FragmentActivity
            idle()
            val row = fragments().filterIsInstance<MonthEventsFragment>().flatMap { it.monthAdapter?.months.orEmpty() }
                .first { r -> r.events.any { it.title == "Kyujitsu" } }
            assertEquals(day.timeInMillis, row.days[row.events.first { it.title == "Kyujitsu" }.startAtColumn].timeInMillis)
        } finally {
            java.util.TimeZone.setDefault(saved)
        }
    }

    /** Alarms and notifications allowed, as the system's prompts leave them once the user agrees. */
    private fun allowReminders() {
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Taps the editor's (unfolded) reminder row, ticks 15 minutes in the choice it opens and goes back. */
    private fun chooseFifteenMinutesBefore() {
        tap(editor().binding.clNotification)
        idle()
        val picker = fragments().filterIsInstance<com.fenbevik.my.calendar.views.setting.general.notification.NotificationFragment>().single().requireView()
        val list = picker.requireViewById<RecyclerView>(R.id.rv_choose_tick)
        // Row 0 is the header; the options follow in TimeNotification's order (its taps are debounced for a second).
        Thread.sleep(1000)
        tap(list.findViewHolderForAdapterPosition(1 + appmodel.TimeNotification.MINUTES_15.ordinal)!!.itemView.requireViewById<View>(R.id.cl_choose_tick))
        tap(picker.requireViewById<View>(R.id.tb_choose_tick).requireViewById<View>(R.id.iv_left))
        idle()
    }

    /** Asserts that a stored [alert] holds the 15-minute reminder. */
    private fun assertFifteenMinutesBefore(alert: String?) {
        val fifteen = appmodel.TimeNotification.toIdList(listOf(appmodel.TimeNotification.MINUTES_15)).single()
        assertTrue(alert, fifteen.toString() in alert.orEmpty().trim('[', ']').split(","))
    }

    /** A reminder ticked in the choice that the editor's reminder row opens is saved with the event. */
    @Test
    fun aReminderChosenInTheEditorsReminderRowIsSavedWithTheEvent() {
        allowReminders()
        tap(activity.requireViewById<View>(R.id.btn_add_event))
        idle()
        if (!editor().binding.swNotAllDay.isChecked) tap(editor().binding.swNotAllDay)
        tap(editor().binding.clExpand)
        chooseFifteenMinutesBefore()
        tap(editor().binding.btnDone)
        idle()

        assertFifteenMinutesBefore(stored().single().alert)
    }

    /** Days tapped on the grid of the several-days page, which the editor's several-days row opens, are saved with the event. */
    @Test
    fun daysPickedFromTheEditorsSeveralDaysRowAreSavedWithTheEvent() {
        tap(activity.requireViewById<View>(R.id.btn_add_event))
        idle()
        editor().binding.edtTitle.setText("Gym")
        val start = dayOf(editor().startCalendar.timeInMillis)
        tap(editor().binding.clExpand)
        tap(editor().binding.btnEditDays)
        idle()
        val screen = fragments().filterIsInstance<MultipleDaysFragment>().single()
        val list = fragments().filterIsInstance<MultipleMonthFragment>().single { it.monthIndex == screen.binding.viewPager.currentItem }
            .requireView().requireViewById<RecyclerView>(R.id.rv_month_row)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<calendar.monthrow.MonthRowView>()
            .first { row -> row.entry!!.days.any { it.timeInMillis == start } }
        // Two other days of the event's week, each tapped in its column's middle.
        val columns = (0..6).filter { row.entry!!.days[it].timeInMillis != start }.take(2)
        for (column in columns) AppLauncher.touch(row, android.graphics.PointF(row.width * (2 * column + 1) / 14f, row.height / 2f))
        idle()
        // The grid shows the event on its own day and on each day tapped.
        val shown = row.entry!!.events.filter { it.title == "Gym" }.map { it.startAtColumn }
        assertEquals((columns + row.entry!!.days.indexOfFirst { it.timeInMillis == start }).sorted(), shown.sorted())
        tap(screen.binding.buttonDone)
        idle()
        tap(editor().binding.btnDone)
        idle()

        val picked = columns.map { dayOf(row.entry!!.days[it].timeInMillis) }
        assertEquals((picked + start).sorted(), stored().map { dayOf(it.startTime) }.sorted())
        assertEquals(listOf("Gym", "Gym", "Gym"), stored().map { it.title })
    }

    /** From the app's start: a new event typed, given a colour, a weekly repeat, a reminder and a place, saved with the visible Save. */
    @Test
    fun aNewEventWithColourWeeklyRepeatReminderAndPlaceIsStoredWithThemAndDrawn() {
        allowReminders()
        tap(activity.requireViewById<View>(R.id.btn_add_event))
        idle()
        tap(editor().binding.colorIcon)
        idle()
        val colours = fragments().filterIsInstance<com.fenbevik.my.calendar.views.input.color.ThemeColorFragment>().single()
        tap(colours.binding.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.requireViewById<View>(R.id.iv_color))
        idle()
        if (!editor().binding.swNotAllDay.isChecked) tap(editor().binding.swNotAllDay)
        tap(editor().binding.clExpand)
        tap(editor().binding.btnRepeatOption)
        idle()
        val repeat = fragments().filterIsInstance<com.fenbevik.my.calendar.views.input.repeat.RepeatFragment>().single()
        // Row 0 is the header: never, daily, weekly follow (the rows' taps are debounced for a second).
        Thread.sleep(1000)
        tap(repeat.binding.rvCyteZo.findViewHolderForAdapterPosition(3)!!.itemView.requireViewById<View>(R.id.cl_choose_tick))
        Thread.sleep(1000)
        tap(repeat.requireView().requireViewById<View>(R.id.iv_left))
        idle()
        chooseFifteenMinutesBefore()
        tap(editor().binding.etTitle)
        editor().binding.etTitle.setText("Gym")
        tap(editor().binding.etPlace)
        // A touch focuses the field; the title history that focus opens leaves the place field in view.
        editor().binding.etPlace.requestFocus()
        idle()
        assertTrue(AppLauncher.shownInWindow(editor().binding.etPlace))
        editor().binding.etPlace.setText("Sports hall")
        tap(editor().binding.btnDone)
        idle()

        val event = stored().single()
        assertEquals(listOf("Gym", 3, "Sports hall"), listOf(event.title, event.color, event.place))
        assertTrue(event.rRuleRepeat, event.rRuleRepeat.orEmpty().contains("FREQ=WEEKLY"))
        assertFifteenMinutesBefore(event.alert)
        val labels = fragments().filterIsInstance<MonthEventsFragment>().flatMap { it.monthAdapter?.months.orEmpty() }.flatMap { it.events }.filter { it.title == "Gym" }
        assertTrue(labels.size >= 2)
        assertTrue(labels.all { it.color == 3 })
    }
}
