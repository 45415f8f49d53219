package app.calendar.ui

import android.graphics.Bitmap
import app.di.AppComponent
import calendar.settings.SettingsStore
import com.fenbevik.my.calendar.views.widgets.month.ContentMonthRowView
import com.fenbevik.my.calendar.views.widgets.month.GridTestApp
import com.fenbevik.my.calendar.views.widgets.month.TextCanvas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = GridTestApp::class)
class MonthPageTest {

    /** The current month's page builds whole weeks holding every day of the month, drawn as day numbers. */
    @Test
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
}
