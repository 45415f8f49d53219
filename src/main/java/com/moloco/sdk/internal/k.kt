package com.moloco.sdk.internal

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import app.cache.sync.AppUtils
import app.calendar.data.EventEntry
import app.util5.CommonUtils
import calendar.monthrow.EventLabel
import com.fenbevik.my.calendar.views.widgets.month.ContentMonthRowView

/**
 * R8-merged lambda class; its kind picks the body. Only kind 7, the app's month-row event label
 * painter (first = the EventEntry, second = the ContentMonthRowView; invoked with the placed
 * EventLabel and the overflow rect), is written here.
 */
class k(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        if (kind == 7) drawEventLabel(first as EventEntry, second as ContentMonthRowView, p1 as EventLabel)
    }

    /**
     * Fills the label in the event colour (its colour id resolved through the stored event colours)
     * and writes the time (timed labels with showTime on) and the title in the chosen label text
     * colour, clipped to the label. The bounds are kept on the entry for tap hit-tests.
     */
    private fun drawEventLabel(entry: EventEntry, view: ContentMonthRowView, label: EventLabel) {
        val canvas = view.canvas ?: return
        val cache = view.drawCache
        val bounds = label.eventLabelBounds
        entry.bounds = bounds
        val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor(CommonUtils.getEventColor(entry.color, view.sharePreferenceStore)) }
        val radius = cache.labelPadding / 2
        canvas.drawRoundRect(RectF(bounds), radius, radius, fill)
        canvas.save()
        canvas.clipRect(Rect(bounds))
        val textColor = AppUtils.getTextColorFromPrefs(view.context, view.sharePreferenceStore)
        if (!entry.isAllDay && cache.showTime && !entry.isVisible) {
            cache.timePaint.color = textColor
            canvas.drawText(entry.timeOnLabel, label.offsetX, label.offsetY, cache.timePaint)
        }
        cache.titlePaint.color = textColor
        canvas.drawText(entry.title, label.textWidth, label.textHeight, cache.titlePaint)
        canvas.restore()
    }
}
