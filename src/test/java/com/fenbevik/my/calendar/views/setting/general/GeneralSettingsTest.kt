package com.fenbevik.my.calendar.views.setting.general

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.dialog.WheelPickerDialog
import app.analytics.FontSizeOption
import app.analytics.FontTypeItem
import app.calendar.ui.MonthEventsFragment
import app.di.AppComponent
import com.fenbevik.my.calendar.views.input.color.ThemeColorFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.fenbevik.my.calendar.views.setting.general.language.LanguageFragment
import com.fenbevik.my.calendar.views.setting.general.textsize.ChooseTextSizeFragment
import com.fenbevik.my.calendar.views.widgets.month.ContentMonthRowView
import common.AppLanguage
import org.json.JSONObject
import org.robolectric.Robolectric
import torrilin.RegionItem
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.base.MainBottomSheet
import com.fenbevik.my.calendar.views.input.InputEventFragment
import com.fenbevik.my.calendar.views.setting.SettingFragment
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import java.util.Calendar

/** The general settings' rows, tapped from the month screen's settings icon, and where the app shows them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GeneralSettingsTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        activity = AppLauncher.launch() as FragmentActivity
    }

    /** Monday as the first day starts every grid row on a Monday; Wednesday as a day off marks the grid's Wednesdays. */
    @Test
    fun firstDayOfWeekAndDaysOffShowOnTheGrid() {
        val general = openGeneral()
        tap(general.binding.itemStartDayOfWeek)
        val picker = general.childFragmentManager.fragments.filterIsInstance<WheelPickerDialog>().single()
        picker.selectedItem = 1
        tap(picker.binding.tvOk)
        assertEquals("Mon", general.binding.itemStartDayOfWeek.requireViewById<TextView>(R.id.tv_content).text.toString())

        tap(general.binding.itemDayOff)
        val dayOff = sheet().childFragmentManager.fragments.last() as DayOffFragment
        tapRow(dayOff.requireView().requireViewById(R.id.rv_choose_tick), 4)
        tap(dayOff.requireView().requireViewById<View>(R.id.tb_choose_tick).requireViewById(R.id.iv_left))
        idle()

        val days = gridDays()
        assertTrue(days.isNotEmpty())
        assertTrue(monthRows().all { dayOfWeek(it.first().timeInMillis) == Calendar.MONDAY })
        assertTrue(days.filter { !it.isInOtherMonth && dayOfWeek(it.timeInMillis) == Calendar.WEDNESDAY }.all { it.isWeekend })
        assertTrue(days.any { !it.isInOtherMonth && dayOfWeek(it.timeInMillis) == Calendar.MONDAY && !it.isWeekend })
    }

    /** The 24-hour clock (on from the first start) switched off shows the editor's times as 12-hour ones; the chosen time interval is stored and shown on its row. */
    @Test
    fun clockSwitchShowsInTheEditorAndTheIntervalOnItsRow() {
        val general = openGeneral()
        assertTrue(general.binding.item24HourFormat.isItemChecked())
        tap(general.binding.item24HourFormat.requireViewById(R.id.sw_setting))

        tap(general.binding.itemTimeIntervalSetting)
        val interval = sheet().childFragmentManager.fragments.last() as TimeIntervalFragment
        tapRow(interval.requireView().requireViewById(R.id.rv_choose_tick), 4)
        tap(interval.requireView().requireViewById<View>(R.id.tb_choose_tick).requireViewById(R.id.iv_left))
        assertEquals("15 min", general.binding.itemTimeIntervalSetting.requireViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals(15, general.preferenceStore.sharedPreferences.getInt("KEY_TIME_INTERVAL_SETTING", 5))

        sheet().dismiss()
        idle()
        tap(activity.requireViewById(R.id.btn_add_event))
        val editor = fragments().filterIsInstance<InputEventFragment>().single()
        assertTrue(editor.binding.tvTimeStart.text.toString(), Regex("\\d{2}:\\d{2} [AP]M").matches(editor.binding.tvTimeStart.text))
    }

    /** Japanese from the language list: the language page, the general settings (titles, weekday names) and the month grid's weekday titles read Japanese texts. */
    @Test
    fun languageChangesTheTexts() {
        val general = openGeneral()
        tap(general.binding.itemLanguage)
        val language = sheet().childFragmentManager.fragments.last() as LanguageFragment
        tapRow(language.binding.recyclerView, AppLanguage.JAPANESE.ordinal + 1)
        assertEquals("言語", title(language.binding.toolbar))
        tap(language.binding.toolbar.requireViewById(R.id.iv_left))

        assertEquals(3, general.preferenceStore.getLanguageIndex())
        assertEquals("一般", title(general.binding.toolbar))
        assertEquals("地域の祝日", general.binding.itemTorriLin.requireViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.VISIBLE, general.binding.itemTorriLin.visibility)
        assertTrue(general.binding.itemStartDayOfWeek.requireViewById<TextView>(R.id.tv_content).text.toString() in "日月火水木金土".map { it.toString() })
        assertTrue(AppLauncher.drawnTexts(activity.window.decorView).containsAll("日月火水木金土".map { it.toString() }))
    }

    /** Korean from the language list: the grid draws today's date in the Korean lunar calendar (month.day) under its day number. */
    @Test
    fun koreanPickedShowsKoreanLunarDates() {
        val general = openGeneral()
        tap(general.binding.itemLanguage)
        val language = sheet().childFragmentManager.fragments.last() as LanguageFragment
        tapRow(language.binding.recyclerView, AppLanguage.KOREAN.ordinal + 1)

        val today = java.time.LocalDate.now()
        val lunar = net.time4j.PlainDate.of(today.year, today.monthValue, today.dayOfMonth).transform(net.time4j.calendar.KoreanCalendar::class.java)
        val label = "%02d.%02d".format(lunar.month.number, lunar.dayOfMonth)
        assertTrue(label, label in AppLauncher.drawnTexts(activity.window.decorView))
    }

    /** Extra large from the text-size row: the month grid's day numbers take that size. */
    @Test
    fun textSizeChosenInSettingsSizesTheGrid() {
        // The first start's text-size tutorial, done as a user does before opening the settings.
        tap(fragments().filterIsInstance<ChooseTextSizeFragment>().single().binding.btnDone)
        val general = openGeneral()
        tap(general.binding.itemFontSetting)
        val textSize = sheet().childFragmentManager.fragments.last() as ChooseTextSizeFragment
        tapRow(textSize.binding.recyclerView, textSize.viewModel.items.indexOfFirst { it.typeItem == FontTypeItem.TypeTextSize && it.index == FontSizeOption.XLarge.ordinal })
        tap(textSize.binding.btnDone)

        val rows = views(activity.window.decorView).filterIsInstance<ContentMonthRowView>()
        assertTrue(rows.isNotEmpty())
        assertTrue(rows.all { it.textSize == activity.resources.getDimension(R.dimen.day_title_size_xlarge) })
    }

    /** Vertical scrolling switched on by tapping its switch, then back to the month screen: the month grid gives way to the vertical month list. */
    @Test
    fun verticalScrollingSwitchShowsTheVerticalList() {
        val general = openGeneral()
        tap(general.binding.itemVerticalScroll.requireViewById(R.id.sw_setting))
        tap(general.binding.toolbar.requireViewById(R.id.iv_left))
        tap(sheet().childFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding.toolbar.requireViewById(R.id.iv_left))

        assertTrue(AppLauncher.shownInWindow(fragments().filterIsInstance<app.calendar.ui.MonthFragment>().single().binding.eventList))
    }

    /** Week numbers switched on by tapping their switch, then back to the month screen: the grid draws this week's number beside its row. */
    @Test
    fun weekNumbersSwitchShowsThemOnTheGridOnReturn() {
        val week = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR).toString()
        val before = AppLauncher.drawnTexts(activity.window.decorView).count { it == week }
        val general = openGeneral()
        tap(general.binding.itemWeekNumber.requireViewById(R.id.sw_setting))
        tap(general.binding.toolbar.requireViewById(R.id.iv_left))
        tap(sheet().childFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding.toolbar.requireViewById(R.id.iv_left))

        assertEquals(before + 1, AppLauncher.drawnTexts(activity.window.decorView).count { it == week })
    }

    /** The birthdays switch reads the contacts' birthdays into yearly events that show on the grid. */
    @Test
    fun contactsBirthdaysShowOnTheGrid() {
        val general = turnOnBirthdays()
        assertTrue(general.preferenceStore.sharedPreferences.getBoolean("KEY_IS_ADDED_BIRTHDAY_EVENTS", false))
    }

    /** Another colour picked on the birthdays' colour row recolours the stored birthday event and its label on the grid. */
    @Test
    fun birthdaysColourPickedRecoloursTheirEvents() {
        val general = turnOnBirthdays()
        tap(general.binding.isDisplayBirthdaysColor)
        val picker = fragments().filterIsInstance<ThemeColorFragment>().single()
        tapRow(picker.binding.recyclerView, 3, R.id.iv_color)

        waitFor { gridColors("Ann's birthday") == setOf(3) }
        val birthdays = runBlocking(Dispatchers.IO) { AppComponent(activity.application).createEventRepository().getAllEvents() }.filter { it.title == "Ann's birthday" }
        assertEquals(listOf(3), birthdays.map { it.color })
    }

    /** A Japanese user picks Japan in the regional holidays: its holidays in the months on screen show on the grid. */
    @Test
    @Config(qualifiers = "+ja-rJP")
    fun regionalHolidaysPickedShowOnTheGrid() {
        val general = openGeneral()
        tap(general.binding.itemTorriLin)
        val regions = sheet().childFragmentManager.fragments.last() as torrilin.TorriLinFragment
        waitFor { regions.viewModel.holidays.value.isNotEmpty() }
        val list = regions.requireView().requireViewById<RecyclerView>(R.id.rv_regional_holiday)
        val japan = regions.viewModel.holidays.value.indexOfFirst { it is RegionItem && it.holiday.id.startsWith("ja.japanese#") }
        tapRow(list, japan, View.NO_ID)

        val holidays = JSONObject(activity.resources.openRawResource(R.raw.holiday_events).bufferedReader().readText()).getJSONArray("japanese")
        val days = gridDays().filter { !it.isInOtherMonth }
        val shown = (0 until holidays.length()).map { holidays.getJSONObject(it) }.filter { holiday ->
            val day = java.text.SimpleDateFormat("yyyy-MM-dd").parse(holiday.getJSONObject("start").getString("date"))!!.time
            days.any { day >= it.timeInMillis && day < it.timeInMillis + 86_400_000 }
        }.map { it.getString("summary") }
        assertTrue(shown.isNotEmpty())
        waitFor { gridTitles().containsAll(shown) }
    }

    /** Contacts with one birthday (today's, without a year), not deleted. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val birthday = java.text.SimpleDateFormat("--MM-dd").format(java.util.Date())
            val row = mapOf("display_name" to "Ann", "data1" to birthday, "contact_id" to "1", "deleted" to 0)
            return MatrixCursor(projection).apply { addRow(projection!!.map { row[it] }) }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun title(toolbar: View) = toolbar.requireViewById<TextView>(R.id.tv_title).text.toString()

    private fun views(view: View): List<View> = listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun gridEvents() = fragments().filterIsInstance<MonthEventsFragment>()
        .flatMap { it.monthAdapter?.months.orEmpty() }.flatMap { it.events }

    private fun gridTitles() = gridEvents().map { it.title }

    private fun gridColors(title: String) = gridEvents().filter { it.title == title }.map { it.color }.toSet()

    /** Grants the contacts, turns on the birthdays switch and waits for the contact's birthday on the grid. */
    private fun turnOnBirthdays(): GeneralSettingFragment {
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val general = openGeneral()
        tap(general.binding.itemBirthday.requireViewById(R.id.sw_setting))
        waitFor { "Ann's birthday" in gridTitles() }
        return general
    }

    /** Lets the background work (Room, IO) finish. */
    private fun waitFor(condition: () -> Boolean) {
        repeat(60) {
            if (condition()) return
            idle()
        }
        assertTrue("condition not met", condition())
    }

    private fun dayOfWeek(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.DAY_OF_WEEK)

    private fun monthRows() = fragments().filterIsInstance<MonthEventsFragment>().flatMap { it.monthAdapter?.months.orEmpty() }.map { it.days }

    private fun gridDays() = monthRows().flatten()

    private fun fragments(manager: FragmentManager = activity.supportFragmentManager) = AppLauncher.fragments(manager)

    private fun sheet() = fragments().filterIsInstance<MainBottomSheet>().single()

    /** The settings icon, then the general row. */
    private fun openGeneral(): GeneralSettingFragment {
        tap(activity.requireViewById(R.id.icon_right))
        tap(sheet().childFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding.itCalendarGeneral)
        return sheet().childFragmentManager.fragments.last() as GeneralSettingFragment
    }

    private fun tapRow(list: RecyclerView, position: Int, row: Int = R.id.cl_choose_tick) {
        list.scrollToPosition(position)
        idle()
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        tap(if (row == View.NO_ID) item else item.requireViewById(row))
    }

    /** Taps as a user does, past the rows' debounce (up to 1 s), and lets the page transaction run. */
    private fun tap(view: View) {
        AppLauncher.tap(view, 1050)
        idle()
    }

    private fun idle() = repeat(4) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
