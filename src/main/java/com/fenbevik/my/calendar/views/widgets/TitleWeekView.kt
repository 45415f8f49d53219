/*
 * Draws a one-row header of weekday labels, rotated so the week starts on the day stored in
 * SettingsStore, with an optional week-number gutter on the left and a divider along the bottom.
 * The store is fetched once at construction from the view's component, and applyTheme copies theme
 * colors and day-off indexes into the paints and list that onDraw reads. Since invalidate calls
 * applyTheme first, each redraw request re-reads them.
 */
package com.fenbevik.my.calendar.views.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.calendar.dialog.ComponentAccessor
import app.calendar.highlight.shouldHighlightSaturday
import app.calendar.util.measureWeekNumberWidth
import app.di.ContextHolder
import app.di.ComponentHost
import app.inject.ComponentHolder
import app.util.resolveThemeColor
import calendar.settings.SettingsStore
import com.fenbevik.minimal.calendar.R
import kotlin.math.roundToInt

class TitleWeekView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs), ComponentHost {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = context.resources.getDimension(R.dimen.text_size_12)
    }

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerHeight = context.resources.getDimension(R.dimen.height_line).roundToInt()

    var weekNumberEnabled = false
    var dayLabels: List<String> = emptyList()
    private var highlightedIndexes: ArrayList<Int> = arrayListOf()
    private var injected = false
    lateinit var sharePreferenceStore: SettingsStore
    private var componentProvider: ComponentHolder? = null

    override fun getComponent(): Any {
        if (componentProvider == null) {
            componentProvider = ComponentHolder(this)
        }
        return componentProvider!!.resolve()
    }

    init {
        // Skipped in the layout editor, where the store stays uninitialized; that is why
        // applyTheme checks isInitialized before reading day-offs.
        if (!isInEditMode && !injected) {
            injected = true

            // Pull the preference store out of the view component
            val component = (getComponent() as ComponentAccessor) as ContextHolder
            sharePreferenceStore = component.component.createPrefsStore()
        }

        val labels = context.resources.getStringArray(R.array.arr_day_of_week)
        dayLabels = labels.toList()
        highlightedIndexes = arrayListOf()
        weekNumberEnabled = true
        applyTheme()
    }

    /**
     * Rotates dayLabels left by the stored first day minus one: with seven labels and a stored
     * value of 2, the result is labels 1..6 followed by label 0. The stored value must lie in
     * 1..dayLabels.size or subList throws.
     */
    private fun getListLabelWeekApplySetting(): List<String> {
        val firstDayOfWeek = sharePreferenceStore.getFirstDayOfWeek() - 1
        return mutableListOf<String>().apply {
            addAll(dayLabels.subList(firstDayOfWeek, dayLabels.size))
            addAll(dayLabels.subList(0, firstDayOfWeek))
        }
    }

    fun applyTheme() {
        setBackgroundColor(resolveThemeColor(R.attr.colorBackgroundDayOfWeek, context))
        textPaint.color = resolveThemeColor(R.attr.colorTextDayOfWeek, context)
        dividerPaint.color = resolveThemeColor(R.attr.colorDivider, context)
        // dayOffs hold indexes into the unrotated dayLabels order, matching the lookup in onDraw.
        if (::sharePreferenceStore.isInitialized) highlightedIndexes = sharePreferenceStore.dayOffs
    }

    override fun invalidate() {
        applyTheme()
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val buttonBounds = Rect()
        val weekWidth =
            if (weekNumberEnabled) measureWeekNumberWidth(context, sharePreferenceStore) else 0
        // Integer division: a width of 1080, a week column of 80 and seven labels give cells of
        // 1000 / 7 = 142 px.
        val dayWidth = (width - weekWidth) / dayLabels.size

        getListLabelWeekApplySetting().forEachIndexed { index, label ->
            val textWidth = label.length
            textPaint.getTextBounds(label, 0, textWidth, buttonBounds)

            // Calculate the x and y positions for the text
            val textX = weekWidth + (dayWidth / 2f) - (buttonBounds.width() / 2) + index * dayWidth
            val textY = (height / 2f) + (buttonBounds.height() / 2)

            // Maps the rotated label back to its unrotated index, so the Saturday and day-off
            // checks use fixed weekday positions whatever the first-day setting.
            val weekday = dayLabels.indexOf(label)
            // The Saturday rule wins over day-offs, and any other label falls back to the theme
            // text color.
            val textColor = when {
                shouldHighlightSaturday(sharePreferenceStore, weekday == 6) ->
                    ContextCompat.getColor(context, android.R.color.holo_blue_dark)

                highlightedIndexes.contains(weekday) ->
                    ContextCompat.getColor(context, R.color.magic_potion)

                else ->
                    resolveThemeColor(R.attr.colorTextDayOfWeek, context)
            }

            textPaint.color = textColor
            canvas.drawText(label, textX, textY, textPaint)
        }

        // Draw the divider line
        val dividerRect = Rect(0, height - dividerHeight, width, height)
        dividerPaint.color = resolveThemeColor(R.attr.colorDivider, context)
        canvas.drawRect(dividerRect, dividerPaint)
    }
}
