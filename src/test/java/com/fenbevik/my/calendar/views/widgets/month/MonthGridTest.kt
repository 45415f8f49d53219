package com.fenbevik.my.calendar.views.widgets.month

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import app.calendar.data.DayEntry
import app.calendar.data.EventEntry
import app.calendar.data.MonthRowEntry
import app.di.AppComponent
import calendar.monthrow.MonthRowView
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.TitleWeekView
import markers.ComponentHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar

class GridTestApp : Application(), ComponentHost {
    private val appComponent by lazy { AppComponent(this) }
    override fun getComponent(): Any = appComponent
}

/** Records the text the month row draws. */
class TextCanvas(bitmap: Bitmap) : Canvas(bitmap) {
    val texts = mutableListOf<String>()
    override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
        texts += text
        super.drawText(text, x, y, paint)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = GridTestApp::class)
class MonthGridTest {

    /** Draws the current month's week rows; every day number of the month appears in order. */
    @Test
    fun monthRowsDrawCurrentMonthDayNumbers() {
        val context = RuntimeEnvironment.getApplication()
        val rows = currentMonthRows()
        val drawn = mutableListOf<String>()
        for (row in rows) {
            val view = ContentMonthRowView(context, null)
            view.textSize = 30f
            view.monthData = row
            view.measure(700, 120)
            view.layout(0, 0, 700, 120)
            val canvas = TextCanvas(Bitmap.createBitmap(700, 120, Bitmap.Config.ARGB_8888))
            view.draw(canvas)
            drawn += canvas.texts
        }
        val today = Calendar.getInstance()
        val inMonth = rows.flatMap { it.days }.filter { !it.isInOtherMonth }.map { it.text }
        assertEquals((1..today.getActualMaximum(Calendar.DAY_OF_MONTH)).map { it.toString() }, inMonth)
        assertEquals(rows.flatMap { it.days }.map { it.text }, drawn)
    }

    /** A label is filled in its event's colour: the colour id is resolved through the stored event colours. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eventLabelIsFilledInItsEventColour() {
        val context = RuntimeEnvironment.getApplication()
        val row = currentMonthRows().first().apply { events = listOf(EventEntry("", "Dentist", 2, true, 0, 3, 1)) }
        val view = MonthRowView(context)
        view.bind(row, 0, false, false, 0L, false, false, false)
        view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 700, 300)
        val bitmap = Bitmap.createBitmap(700, 300, Bitmap.Config.ARGB_8888)
        view.requireViewById<View>(R.id.content).draw(Canvas(bitmap))
        val bounds = row.events.single().bounds
        assertEquals(Integer.toHexString(Color.parseColor("#43A047")), Integer.toHexString(bitmap.getPixel(bounds.left + 1, bounds.centerY())))
    }

    /** The weekday titles start at the first day of the week chosen in the settings. */
    @Test
    fun titleRowStartsAtChosenFirstDay() {
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit().putInt("KEY_INDEX_FIRST_DAY_OF_WEEK", 2).commit()
        val view = TitleWeekView(context, null)
        view.layout(0, 0, 700, 60)
        val canvas = TextCanvas(Bitmap.createBitmap(700, 60, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        assertEquals(listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"), canvas.texts)
    }

    private fun currentMonthRows(): List<MonthRowEntry> {
        val cal = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        val month = cal.get(Calendar.MONTH)
        cal.add(Calendar.DATE, -(cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY))
        val rows = mutableListOf<MonthRowEntry>()
        while (rows.isEmpty() || cal.get(Calendar.MONTH) == month) {
            val days = (0 until 7).map {
                DayEntry(cal.timeInMillis, cal.get(Calendar.DAY_OF_MONTH).toString(),
                    cal.get(Calendar.MONTH) != month, false, false, false).also { cal.add(Calendar.DATE, 1) }
            }
            rows += MonthRowEntry(month + 1, days, ArrayList(), false, -1)
        }
        return rows
    }
}
