package com.fenbevik.my.calendar.views.input.color

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.sync.AppUtils
import app.calendar.color.getThemePerDate
import app.calendar.ui.MonthEventsFragment
import app.calendar.ui.MonthFragment
import app.calendar.ui.MonthListAdapter
import app.subscription.PaywallFragment
import app.di.AppComponent
import app.util5.CommonUtils
import calendar.color.DayColorFragment
import calendar.monthrow.MonthRowView
import calendarutil.CalendarHelper
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.MyCalendarApplication
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.base.MainBottomSheet
import com.fenbevik.my.calendar.views.input.InputEventFragment
import com.fenbevik.my.calendar.views.main.MainActivity
import com.fenbevik.my.calendar.views.setting.SettingFragment
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

/** Event colours from the editor and day colours from the month screen, tapped through the screens' own handlers. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColorScreensTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        activity = AppLauncher.launch() as FragmentActivity
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        idle()
    }

    /** Runs the main looper while the background work (Room, IO) catches up. */
    private fun idle() = repeat(8) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Taps like a user, where it is shown: the app drops a tap within 400 ms (wall clock) of the one before. */
    private fun tap(view: View) { AppLauncher.tap(view); idle() }

    private fun fragments(manager: FragmentManager = activity.supportFragmentManager) = AppLauncher.fragments(manager)

    private fun editor() = fragments().filterIsInstance<InputEventFragment>().single()

    private fun component() = AppComponent(RuntimeEnvironment.getApplication())

    private fun stored(): List<EventEntity> = runBlocking(Dispatchers.IO) { component().createEventRepository().getAllEvents() }

    /** The row at [position] of [list], laid out as the screen shows it. */
    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /** Opens the editor from the add button and its colour screen from the colour dot. */
    private fun openColorScreen(): ThemeColorFragment {
        tap(activity.requireViewById(R.id.btn_add_event))
        tap(editor().binding.colorIcon)
        return fragments().filterIsInstance<ThemeColorFragment>().single()
    }

    /** The colour row of the colour screen for event colour [id] (ids are list positions). */
    private fun colorDot(screen: ThemeColorFragment, id: Int): View =
        row(screen.binding.recyclerView, id).itemView.requireViewById(R.id.iv_color)

    /** Long-presses event colour [id] and saves [name] in the rename dialog. */
    private fun rename(screen: ThemeColorFragment, id: Int, name: String) {
        colorDot(screen, id).performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<EditText>(R.id.et_color_name).setText(name)
        tap(dialog.requireViewById<View>(R.id.tv_save))
    }

    /** Leaves the colour screen by its toolbar's back arrow. */
    private fun leave(screen: ThemeColorFragment) = tap(screen.binding.root.requireViewById(R.id.iv_left))

    /** The editor's colour row for event colour [id]: the letter it shows. */
    private fun editorLetter(id: Int): String {
        val adapter = editor().eventColorAdapter
        val holder = row(editor().binding.rvEventColor, adapter.items.indexOfFirst { it.id == id })
        return holder.itemView.requireViewById<TextView>(R.id.tv_event_color_name).text.toString()
    }

    private fun selectedColorId() = editor().eventColorAdapter.items[editor().eventColorAdapter.selectedIndex].id

    @Test
    fun pickedColourIsStoredAndShownOnTheGrid() {
        val screen = openColorScreen()
        tap(colorDot(screen, 3))
        assertTrue(fragments().none { it is ThemeColorFragment })
        assertEquals(3, selectedColorId())

        editor().binding.edtTitle.setText("Gym")
        tap(editor().binding.btnDone)
        assertEquals(listOf(3), stored().map { it.color })
        val labels = fragments().filterIsInstance<MonthEventsFragment>()
            .flatMap { it.monthAdapter?.months.orEmpty() }.flatMap { it.events }.filter { it.title == "Gym" }
        assertTrue(labels.isNotEmpty())
        assertTrue(labels.all { it.color == 3 })
    }

    @Test
    fun renamedColourShowsItsNewNameInTheEditor() {
        val screen = openColorScreen()
        rename(screen, 4, "Work")
        leave(screen)

        assertEquals("Work", editor().eventColorAdapter.items.first { it.id == 4 }.name)
        assertEquals("W", editorLetter(4))
    }

    @Test
    fun anEmptyNameIsStoredEmptyAndACancelledPickKeepsTheColour() {
        val screen = openColorScreen()
        rename(screen, 4, "Work")
        rename(screen, 4, "")
        leave(screen)
        assertEquals("", editor().eventColorAdapter.items.first { it.id == 4 }.name)
        assertEquals("", editorLetter(4))

        // Left without a tap, the colour screen hands back the colour it was opened with.
        val before = selectedColorId()
        tap(editor().binding.colorIcon)
        leave(fragments().filterIsInstance<ThemeColorFragment>().single())
        assertEquals(before, selectedColorId())
    }

    /** Long-presses the fourth day of row [position] of [list] (its column's middle); that day. */
    private fun longPressDay(list: RecyclerView, position: Int = 2): Long {
        val rowView = row(list, position).itemView as MonthRowView
        val down = SystemClock.uptimeMillis()
        rowView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, rowView.width * 7f / 14f, 10f, 0))
        idle()
        // The day the app opened the colour screen for: the list may have reloaded its rows meanwhile.
        return fragments().filterIsInstance<DayColorFragment>().single().requireArguments().getLong("DAY_SELECTED_TEMPLATE_HISTORY_EXTRAS")
    }

    /** The day's cell paint: the date cell palette's colour [id] is among [rowView]'s pixels. */
    private fun paints(rowView: View, id: Int): Boolean {
        val bitmap = Bitmap.createBitmap(rowView.width, rowView.height, Bitmap.Config.ARGB_8888)
        rowView.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return AppUtils.getDateCellColors(activity, component().createPrefsStore()).first[id] in pixels
    }

    private fun currentPage() = fragments().filterIsInstance<MonthEventsFragment>().first { it.isResumed }

    /** Taps day colour [position] on the day colour screen. */
    private fun tapDayColor(position: Int) {
        val screen = fragments().filterIsInstance<DayColorFragment>().single()
        tap(row(screen.getBinding2().recyclerDayColor, position).itemView.requireViewById(R.id.llItemColor))
    }

    private fun storedDayColor(day: Long) = runBlocking(Dispatchers.IO) { component().createCalendarDao().dao.getThemePerDate(day) }?.idColor

    @Test
    fun dayColourPickedFromALongPressShowsOnTheGrid() {
        val day = longPressDay(currentPage().binding.recyclerView)
        tapDayColor(2)
        // The pick is written on IO: wait for it and for the grid's map to follow (on the page
        // shown now: the pager may have rebuilt its pages meanwhile).
        repeat(30) { if (storedDayColor(day) != 2 || currentPage().monthAdapter!!.colorByDay?.get(day) != 2) idle() }

        assertTrue(fragments().none { it is DayColorFragment })
        assertEquals(2, storedDayColor(day))
        assertEquals(2, currentPage().monthAdapter!!.colorByDay!![day])
        // The row paints the day in the date cell palette's third colour.
        assertTrue(paints(row(currentPage().binding.recyclerView, 2).itemView, 2))
    }

    /** Switches vertical scroll on in general settings, which swaps the pages for the vertical month list. */
    private fun verticalList(): MonthFragment {
        tap(activity.requireViewById(R.id.icon_right))
        val sheet = fragments().filterIsInstance<MainBottomSheet>().single()
        tap(sheet.childFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding.itCalendarGeneral)
        val general = sheet.childFragmentManager.fragments.last() as GeneralSettingFragment
        tap(general.binding.itemVerticalScroll.requireViewById(R.id.sw_setting))
        tap(general.binding.toolbar.requireViewById(R.id.iv_left))
        sheet.dismiss()
        idle()
        return fragments().filterIsInstance<MonthFragment>().single()
    }

    /** A day coloured from its long press on the vertical month list shows there. */
    @Test
    fun dayColourPickedOnTheVerticalListShowsThere() {
        val vertical = verticalList()
        val list = vertical.binding.eventList
        val position = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1
        val day = longPressDay(list, position)
        tapDayColor(2)
        repeat(30) { if (storedDayColor(day) != 2 || vertical.adapter!!.colorByDay?.get(day) != 2) idle() }

        assertEquals(2, storedDayColor(day))
        assertEquals(2, vertical.adapter!!.colorByDay!![day])
        assertTrue(paints(row(list, vertical.adapter!!.months.indexOfFirst { row -> row.days.any { it.timeInMillis == day } }).itemView, 2))
    }

    /**
     * Stored events are drawn on their days in the vertical month list, filled in their colours; a
     * tapped day lists its event under its date, and a long press on it opens the event popup.
     */
    @Test
    fun storedEventsAreDrawnOnTheVerticalListAndATappedDayListsThem() {
        val today = Calendar.getInstance().apply { CalendarHelper.resetTime(this) }
        val day = (today.clone() as Calendar).apply { add(Calendar.DATE, 2) }.timeInMillis
        runBlocking(Dispatchers.IO) {
            ((activity.application as MyCalendarApplication).getComponent() as AppComponent).createEventRepository().addEvents(listOf(
                EventEntity(title = "Dentist", color = 3, startTime = today.timeInMillis + 36_000_000L, endTime = today.timeInMillis + 39_600_000L),
                EventEntity(title = "Book club", color = 4, startTime = day + 68_400_000L, endTime = day + 72_000_000L)))
        }
        val vertical = verticalList()
        val drawn = AppLauncher.drawnTexts(activity.window.decorView)
        assertTrue(drawn.toString(), "Dentist" in drawn && "Book club" in drawn)

        val index = vertical.adapter!!.months.indexOfFirst { row -> row.days.any { it.timeInMillis == day } }
        val rowView = vertical.binding.eventList.findViewHolderForAdapterPosition(index)!!.itemView as MonthRowView
        val label = vertical.adapter!!.months[index].events.single { it.title == "Book club" }
        val bitmap = Bitmap.createBitmap(rowView.width, rowView.height, Bitmap.Config.ARGB_8888).also { rowView.draw(Canvas(it)) }
        val fill = Color.parseColor(CommonUtils.getEventColor(4, component().createPrefsStore()))
        assertEquals(Integer.toHexString(fill), Integer.toHexString(bitmap.getPixel(label.bounds.left + 1, label.bounds.centerY())))

        AppLauncher.touch(rowView, PointF(rowView.width * (2 * label.startAtColumn + 1) / 14f, 10f))
        idle()
        assertEquals(listOf("Book club"), vertical.adapterBottomSheet.items.map { it.title })
        val date = Calendar.getInstance().apply { timeInMillis = day }
        assertEquals(AppUtils.formatDateHeader(activity, date, component().createPrefsStore().getLanguageIndex()), vertical.binding.headerBinding.backupTimeText.text.toString())
        val listed = (vertical.binding.headerBinding.logoutItem as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        AppLauncher.tap(listed.requireViewById(R.id.cl_content), press = { it.performLongClick() })
        assertTrue((activity as MainActivity).popupWindow!!.isShowing)
    }

    @Test
    fun pastTheFreeDayColoursAnUnpaidUserGetsThePaywall() {
        activity.getSharedPreferences(activity.packageName + "_preferences", 0).edit().putInt("KEY_COUNT_SET_BACKGROUND_COLOR_DAY_NEW", 30).commit()
        val day = longPressDay(currentPage().binding.recyclerView)
        tapDayColor(2)

        assertTrue(fragments().any { it is PaywallFragment })
        assertEquals(null, storedDayColor(day))
    }
}
