package app.calendar.ui

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.CalendarUtils
import app.di.AppComponent
import calendar.settings.SettingsStore
import calendarutil.CalendarHelper
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.month.ContentMonthRowView
import com.fenbevik.my.calendar.views.widgets.month.GridTestApp
import com.fenbevik.my.calendar.views.widgets.month.TextCanvas
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MonthPageTest {

    /** The current month's page builds whole weeks holding every day of the month, drawn as day numbers. */
    @Test
    @Config(application = GridTestApp::class)
    fun currentMonthPageShowsItsDayNumbers() {
        val context = RuntimeEnvironment.getApplication()
        val today = Calendar.getInstance()
        val page = (today.get(Calendar.YEAR) - 1970) * 12 + today.get(Calendar.MONTH)
        val model = MonthViewModel(AppComponent(context).createEventRepository(), SettingsStore(context))
        model.loadMonth(page, emptyList())
        val rows = model.eventsFlow.value

        val inMonth = rows.flatMap { it.days }.filter { !it.isInOtherMonth }.map { it.text }
        assertEquals((1..today.getActualMaximum(Calendar.DAY_OF_MONTH)).map { it.toString() }, inMonth)
        assertTrue(rows.all { it.days.size == 7 })
        assertEquals(1, rows.flatMap { it.days }.count { it.isCurrentDay })

        val drawn = rows.flatMap { row ->
            val view = ContentMonthRowView(context, null)
            view.textSize = 30f
            view.monthData = row
            view.layout(0, 0, 700, 120)
            TextCanvas(Bitmap.createBitmap(700, 120, Bitmap.Config.ARGB_8888)).also { view.draw(it) }.texts
        }
        assertEquals(rows.flatMap { it.days }.map { it.text }, drawn)
    }

    /** Starts the app past its first-start tutorial. */
    private fun start(): FragmentActivity {
        val activity = AppLauncher.launch() as FragmentActivity
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        idle()
        return activity
    }

    /** Runs the main looper while the background work (Room, IO) catches up. */
    private fun idle() = repeat(8) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun fragments(activity: Activity) = AppLauncher.fragments((activity as FragmentActivity).supportFragmentManager)

    /** With vertical scrolling on (general settings), the month list opens on the current month, not on 1970. */
    @Test
    fun verticalListOpensOnTheCurrentMonth() {
        component().createPrefsStore().prefs.edit().putBoolean("KEY_VERTICAL_SCROLL", true).commit()
        val activity = start()

        val list = fragments(activity).filterIsInstance<MonthFragment>().single().binding.eventList
        val layout = list.layoutManager as LinearLayoutManager
        val today = Calendar.getInstance().apply { CalendarHelper.resetTime(this) }
        val shown = (layout.findFirstVisibleItemPosition()..layout.findLastVisibleItemPosition())
            .flatMap { (list.adapter as MonthListAdapter).months.getOrNull(it)?.days.orEmpty() }
        assertTrue(shown.any { it.timeInMillis == today.timeInMillis })
        val title = activity.requireViewById<View>(R.id.tbMonth).requireViewById<TextView>(R.id.tv_date).text.toString()
        assertEquals(CalendarUtils.getMonthTitle(activity, today, component().createPrefsStore().getLanguageIndex()), title)
    }

    private fun component() = AppComponent(AppLauncher.application())
}
