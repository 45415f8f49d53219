/*
 * Draws one row of a month grid as a custom View. The row gets a solid background, or one split at
 * the column where one month ends and the next begins. Over it go per-day colour fills, a month
 * divider, an optional large month-number label and a frame or fill around the selected day. Each
 * onDraw pass recomputes the left offset and column width, keeps the canvas in a field, then runs
 * the helpers in a fixed order so later layers cover earlier ones. All helpers share one Paint, so
 * stroke width, alpha or style left by one helper carries into the next unless that helper sets
 * it.
 */
package com.fenbevik.my.calendar.views.widgets.month

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.fenbevik.minimal.calendar.R
import app.inject.ComponentHolder
import app.di.ComponentHost
import dates.DateSelectionUtils
import app.di.ContextHolder
import app.analytics.FontSizeOption
import calendarutil.CalendarHelper
import calendar.monthrow.AppScopeHolder
import app.calendar.data.MonthRowEntry
import calendar.settings.SettingsStore
import app.cache.sync.AppUtils
import app.util5.CommonUtils

class BackgroundMonthRowView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs),
    ComponentHost {
    /**
     * Created on the first getComponent call, which the init block makes during construction.
     */
    private var componentHolder: ComponentHolder? = null

    override fun getComponent(): Any {
        if (componentHolder == null) {
            componentHolder = ComponentHolder(this)
        }
        // Each call resolves through the same holder instance once it exists.
        return componentHolder!!.resolve()
    }

    var hasWallpaper = false
        set(value) {
            field = value
            invalidate()
        }
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var dayInfo: MonthRowEntry? = null

    /**
     * Column index from 0 to 6; null or -1 means no day is drawn as selected.
     */
    var selectedDay: Int? = null
    private var startOffset = 0
    /**
     * Column where the second month starts; -1 means no divider is drawn, and 0 places the
     * boundary at x 0.
     */
    var transitionColumn = -1
    private var columnWidth = 0
    private var backgroundAlpha = 255
    private var dividerAlpha = 255
    /**
     * Maps a column index to an index into the first list returned by getDateCellColors.
     */
    private var dayColors: HashMap<Int, Int> = HashMap()
    private var isStoreInitialized: Boolean = false
    lateinit var sharePreferenceStore: SettingsStore
    /**
     * Divider thickness in pixels, rounded from the dimension resource; also used to inset the
     * selection rectangle.
     */
    private val dividerHeight = CommonUtils.roundFloatToInt(context.resources.getDimension(R.dimen.height_line))
    var isSelectedHighlighted = false
    var isSplitBackground = false
    var isReversedColors = false
    var hasSidebar: Boolean = true
    private var currentCanvas: Canvas? = null

    init {
        // The settings store is fetched only outside the layout editor; the flag keeps this block
        // from fetching it twice.
        if (!isInEditMode && !isStoreInitialized) {
            isStoreInitialized = true
            // Assumes the resolved component implements both AppScopeHolder and ContextHolder;
            // otherwise the cast throws.
            val appScopeHolder = getComponent() as AppScopeHolder
            val contextHolder = appScopeHolder as ContextHolder
            val appComponent = contextHolder.component
            sharePreferenceStore = appComponent.sharePreferenceStore()
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Transition column math
    // ─────────────────────────────────────────────────────────────────────────

    /** X coordinate of the boundary between the two months in this row. */
    private fun getXTransitionMonth(): Float =
        if (transitionColumn > 0) (startOffset + transitionColumn * columnWidth).toFloat()
        else (transitionColumn * columnWidth).toFloat() * 1.0f

    // ─────────────────────────────────────────────────────────────────────────
    // Drawing
    // ─────────────────────────────────────────────────────────────────────────

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        currentCanvas = canvas
        val hasBackgroundImage = hasWallpaper

        // With wallpaper the background is fully transparent and dividers drop to 110 of 255, so
        // the image shows through.
        if (hasBackgroundImage) {
            backgroundAlpha = 0
            dividerAlpha = 110
        } else {
            backgroundAlpha = 255
            dividerAlpha = 255
        }

        // The offset reserves space on the left for the sidebar; without it the seven columns
        // start at x 0.
        startOffset =
            if (hasSidebar) {
                CalendarHelper.calculateStartOffset(context, sharePreferenceStore)
            } else {
                0
            }
        // Integer division, e.g. width 760 and offset 60 give 100 per column; any remainder pixels
        // stay right of the last column.
        columnWidth = (width - startOffset) / 7

        // 1. Draw the two-color background (or solid background)
        drawSplitBackground(backgroundAlpha)

        // 2. Draw per-day background colours
        drawDayBackgrounds()

        // 3. Draw vertical transition divider
        drawTransitionDivider()

        // 4. Draw month-number label
        drawMonthLabel(hasBackgroundImage)

        // 5. Draw day selection rectangle
        drawSelectedDay()
    }

    private fun drawSplitBackground(alpha: Int) {
        if (isSplitBackground) {
            val transitionX = getXTransitionMonth()
            val bottomF = bottom.toFloat()

            // Reversed rows swap the two theme colours, so the outside-month colour lands on the
            // left segment.
            val (leftColor, rightColor) =
                if (isReversedColors) {
                    val rightC = AppUtils.resolveThemeColor(R.attr.colorBackgroundUnSelectedDate, context)
                    val leftC = AppUtils.resolveThemeColor(R.attr.colorBackgroundOutsideMonth, context)
                    leftC to rightC
                } else {
                    val leftC = AppUtils.resolveThemeColor(R.attr.colorBackgroundUnSelectedDate, context)
                    val rightC = AppUtils.resolveThemeColor(R.attr.colorBackgroundOutsideMonth, context)
                    leftC to rightC
                }

            // Draw right segment
            paint.apply {
                color = rightColor
                setAlpha(alpha)
            }
            // The right segment spans from the transition x to the view's right edge.
            currentCanvas?.drawRect(transitionX, 0f, right.toFloat(), bottomF, paint)

            // Draw left segment only when divider is not at x=0
            if (transitionX > 0f) {
                paint.apply {
                    color = leftColor
                    setAlpha(alpha)
                }
                currentCanvas?.drawRect(0f, 0f, transitionX, bottomF, paint)
            }

            drawBottomDivider()
        } else {
            // Single solid background
            paint.apply {
                color = AppUtils.resolveThemeColor(R.attr.colorBackgroundUnSelectedDate, context)
                setAlpha(alpha)
            }
            currentCanvas?.drawRect(Rect(left, top, right, bottom), paint)
            drawBottomDivider()
        }
    }

    fun drawBottomDivider() {
        val dividerColor = AppUtils.resolveThemeColor(R.attr.colorDivider, context)
        paint.color = dividerColor
        paint.alpha = dividerAlpha
        // A strip dividerHeight tall along the bottom, drawn with dividerAlpha.
        currentCanvas?.drawRect(Rect(left, bottom - dividerHeight, right, bottom), paint)
    }

    private fun drawDayBackgrounds() {
        if (dayColors.isNotEmpty()) {
            for (entry in dayColors.entries) {
                // The colour list is fetched again for every entry, inside the loop.
                val dateCellColors = AppUtils.getDateCellColors(context, sharePreferenceStore)
                @Suppress("UNCHECKED_CAST")
                var colorValue = (dateCellColors.first as List<Int>)[entry.value]
                // Under wallpaper the cell colour gets alpha 70 * 255 / 100, which is 178 in
                // integer maths.
                if (hasWallpaper) colorValue = CommonUtils.withAlpha(colorValue, 70 * 255 / 100)
                paint.color = colorValue
                val xStart = startOffset + entry.key * columnWidth
                // Each fill covers one full column, starting after the left offset.
                currentCanvas?.drawRect(Rect(xStart, 0, xStart + columnWidth, height * 2), paint)
            }
        }
    }

    private fun drawTransitionDivider() {
        if (transitionColumn > -1) {
            paint.color = AppUtils.resolveThemeColor(R.attr.colorDividerMonthVertical, context)
            // This stroke width stays on the shared paint; drawSelectedDay sets its own before
            // drawing.
            paint.strokeWidth = context.resources.getDimension(R.dimen.text_size_1)
            val transitionX = getXTransitionMonth()
            val bottomF = bottom.toFloat()

            if (transitionX > 0f) {
                // Vertical line at the transition boundary + bottom line to its left
                currentCanvas?.drawLine(transitionX, 0f, transitionX, bottomF, paint)
                // Bottom line from x 0 to the boundary, under the first month's columns.
                currentCanvas?.drawLine(0f, bottomF, transitionX, bottomF, paint)
            }
            // Always draw the top horizontal line
            currentCanvas?.drawLine(transitionX, 0f, right.toFloat(), 0f, paint)
        }
    }

    private fun drawMonthLabel(hasBackgroundImage: Boolean) {
        // The label appears only on split rows whose entry asks for it.
        if (isSplitBackground && dayInfo != null && dayInfo!!.isDrawTextReferenceMonth) {
            val fontOption =
                FontSizeOption.options[sharePreferenceStore.prefs.getInt("KEY_SETTING_FONT_SIZE", 1)]
            // Half the event title size is used as extra downward shift for the label.
            val paddingTopBottom = context.resources.getDimension(fontOption.model.eventTitleSize ?: 0) / 2

            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            textPaint.color = AppUtils.resolveThemeColor(R.attr.colorTextMonth, context)
            // With column width 100 and height 150 the size is 120; with height 100, 1.2 times 100
            // no longer fits, so the size is 100.
            textPaint.textSize =
                if (columnWidth * 1.2f <= height) {
                    columnWidth * 1.2f
                } else {
                    minOf(columnWidth, height).toFloat()
                }
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.typeface = Typeface.DEFAULT_BOLD
            textPaint.alpha = if (hasBackgroundImage) 180 else 255

            val metrics = textPaint.fontMetrics
            // Ascent is negative, so subtracting the mean of ascent and descent centres the glyphs
            // vertically.
            var baseline = height / 2f - (metrics.ascent + metrics.descent) / 2f
            // The label moves down by the padding when columns are narrower than the row or the
            // row is at least the dp60 dimension tall.
            if (columnWidth < height || height >= resources.getDimension(R.dimen.dp60)) {
                baseline += paddingTopBottom
            }

            // Horizontal centre of the grid area, excluding the sidebar offset.
            val centerX = startOffset + (width - startOffset) / 2f
            currentCanvas?.drawText(this.dayInfo?.month.toString(),  centerX, baseline, textPaint)
        }
    }

    private fun drawSelectedDay() {
        val isMinimalTheme = DateSelectionUtils.isMinimalTheme(sharePreferenceStore.getIndexTheme())
        // -1 means no day is selected
        selectedDay?.takeIf { it != -1 }?.let { selected ->
            paint.strokeWidth = if (!isMinimalTheme) {
                context.resources.getDimension(R.dimen.dp2_5)
            } else {
                context.resources.getDimension(R.dimen.dp1_25)
            }
            // Highlighted mode fills the cell; otherwise only an outline is drawn. Non-minimal
            // themes get the thicker dp2_5 stroke.
            if (isSelectedHighlighted) {
                paint.color = AppUtils.resolveThemeColor(R.attr.colorBackgroundSelectedDate, context)
                paint.style = Paint.Style.FILL_AND_STROKE
            } else {
                paint.color = AppUtils.resolveThemeColor(R.attr.colorBackgroundFloatingButton, context)
                paint.style = Paint.Style.STROKE
            }
            // The rectangle is inset by dividerHeight plus one pixel at top and bottom, so it does
            // not cover the row dividers.
            currentCanvas?.drawRect(
                (startOffset + selected * columnWidth).toFloat(),
                dividerHeight + 1f,
                (startOffset + (selected + 1) * columnWidth).toFloat(),
                (height - dividerHeight).toFloat() - 1f,
                paint,
            )
            // Resets the shared paint to fill so the next pass's rectangles are filled, not
            // outlined.
            paint.style = Paint.Style.FILL
        }
    }

    /**
     * Stores the given map itself as the column-to-colour table and schedules a redraw.
     */
    fun setDayBackgroundColor(dateColors: HashMap<Int, Int>) {
        dayColors = dateColors
        invalidate()
    }
}
