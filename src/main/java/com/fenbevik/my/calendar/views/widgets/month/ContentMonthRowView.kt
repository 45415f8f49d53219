/*
 * Draws one week row of a month grid: a day number in each of seven columns, an optional lunar
 * date beside each number, an optional footer label in the left info column, and event labels
 * stacked in rows under the header. Labels in rows that do not fit are replaced by ellipses.
 * Callers set the public sizes, colors and monthData before drawing. Each onDraw recomputes
 * leftOffset and cellWidth and copies them, the alignment flag and the header height into
 * drawCache, which then places the event labels. onDraw reads display settings from
 * sharePreferenceStore, which init obtains through the host component.
 */
package com.fenbevik.my.calendar.views.widgets.month

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import calendarutil.CalendarHelper

import calendar.monthrow.ComponentProvider
import calendar.monthrow.EventLabel
import calendar.monthrow.LayoutCache

import calendar.settings.SettingsStore

import com.fenbevik.minimal.calendar.R
import com.moloco.sdk.internal.k

import app.di.ContextHolder

import componentmanager.ComponentHolder

import app.analytics.SaturdayHighlightSettings
import app.analytics.AdTitles

import java.util.Calendar

import component.ComponentHost

import app.calendar.data.MonthRowEntry

import net.time4j.PlainDate
import net.time4j.calendar.ChineseCalendar
import net.time4j.calendar.KoreanCalendar
import net.time4j.calendar.VietnameseCalendar

import app.util5.CommonUtils

import colors.ColorResolver

@SuppressLint("ViewConstructor")
class ContentMonthRowView(context: Context, attrs: AttributeSet?) : View(context, attrs),
    ComponentHost {
    /**
     * When null, no day numbers or footer are drawn and the event list is treated as empty.
     */
    var monthData: MonthRowEntry? = null
    /**
     * Overwritten on every onDraw from isLabelTextAlignedLeft() and copied to drawCache.alignLeft,
     * which chooses between left-aligned and centered event text.
     */
    var useBoldLabels = false
    /**
     * Added above the measured day-number height to form the baseline, then added again to form
     * headerHeight.
     */
    var topPadding = 0f
    /**
     * Read from a dimension resource; each event row takes eventTextSize * 1.1 plus twice this
     * value of vertical space.
     */
    val labelPadding: Float
    var useSharedStyle = false
    /**
     * Zero means not measured yet; the first onDraw with data sets it once to text height + 2 *
     * topPadding, for example 20 + 2 * 4 = 28.
     */
    var headerHeight = 0f
    /**
     * Integer share of the width after the left column: (width - leftOffset) / 7, recomputed on
     * each draw.
     */
    var cellWidth = 0
    var textSize = 0f
    var eventTextSize = 0f
    var spacing = 0f
    var unusedColor = 0
    var weekendColor = 0
    var defaultTextColor = 0
    var todayColor = 0
    var circleColor = 0
    val textPaint: TextPaint
    val circlePaint: Paint
    var boldTypeface: Typeface?
    var maxRowCount = 0
    var showLunarDates = false
    val dayTextSize: Float
    var flagB = false
    /**
     * 7 selects Vietnamese lunar dates and 4 selects Korean; any other value, including the
     * initial -1, selects Chinese.
     */
    var calendarType = -1
    /**
     * Width of the left info column, or 0 when showCalendarInfo is false; every x position is
     * shifted by it.
     */
    var leftOffset = 0
    /**
     * When non-null, this is drawn centered in the left column on the day-number baseline.
     */
    var footerText: String? = null
    var showCalendarInfo = true
    var initialized = false
    lateinit var sharePreferenceStore: SettingsStore
    var timestamp: Long = 0

    private var hostComponent: ComponentHolder? = null

    var canvas: Canvas? = null
    /**
     * Layout values shared with event positioning; its title and time paints are created once in
     * init and reused.
     */
    val drawCache: LayoutCache

    init {
        // The host component lookup is skipped in the layout editor, so sharePreferenceStore stays
        // unset there.
        if (!this.isInEditMode) {
            if (!this.initialized) {
                this.initialized = true
                sharePreferenceStore =
                    ((getHostComponent() as ComponentProvider) as ContextHolder).component.createPrefsStore()
            }
        }

        this.circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        labelPadding = context.resources.getDimension(R.dimen.padding_event_label)
        val layoutCache = LayoutCache()
        layoutCache.titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        layoutCache.timePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        drawCache = layoutCache

        boldTypeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL)
        dayTextSize = (context.resources.getDimension(R.dimen.text_size_1))

        calendarType = -1

        showCalendarInfo = true
        // Forces software rendering for this view, so it draws into a software layer rather than a
        // hardware-accelerated one.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    // Lazily creates the component manager used for injection
    override fun getHostComponent(): Any {
        // The holder is created on the first call and reused afterwards; init already calls this
        // method, during construction.
        if (hostComponent == null) {
            hostComponent = ComponentHolder(this)
        }
        return hostComponent!!.generatedComponent()
    }

    /**
     * Counts how many event rows fit below the header. If less than a fifth of a row's height is
     * left over, the last row is dropped. Example: height 178, header 28, eventTextSize 20,
     * labelPadding 4 gives a row pitch of 30; 150 / 30 = 5.0 leaves nothing spare, so the result
     * is 4.
     */
    private fun getMaxRow(): Int {
        val top = this.headerHeight
        val rowHeight = this.eventTextSize * 1.1f + this.labelPadding * 2
        var rows = ((this.height - top) / rowHeight).toInt()
        if ((((this.height - top) / rowHeight) - rows) <= 0.2f) {
            --rows
        }

        return rows
    }


    /**
     * Maps an x coordinate to a column index clamped to 0..6. Example: width 720 and leftOffset 20
     * give columns 100 wide, so x = 350 gives 3. An x inside the left column truncates or goes
     * negative and is clamped to 0.
     */
    fun getColumnIndex(x: Int): Int {
        val offset = this.leftOffset
        var columnWidth = (this.width - offset) / 7
        val minColumn = 0;
        val maxColumn = 6;
        var column = x - offset
        // Keeps a minimum width of 1 so that views narrower than seven pixels do not divide by
        // zero.
        if (columnWidth < 1) columnWidth = 1
        column = column / columnWidth
        val scaled = column.coerceAtLeast(minColumn).coerceAtMost(maxColumn)
        return scaled
    }


    /**
     * Draws the day numbers, lunar dates and footer first; the header height they fix is then used
     * to lay out events.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        this.canvas = canvas

        // Recomputed on every draw so that a change to the info-column setting takes effect
        // without re-creating the view.
        leftOffset = if (this.showCalendarInfo) CalendarHelper.getLeftColumnWidth(context, this.sharePreferenceStore)
        else 0
        cellWidth = (this.width - this.leftOffset) / 7
        drawCache.cellWidth = cellWidth
        drawCache.leftOffset = leftOffset
        this.useBoldLabels = this.sharePreferenceStore.isLabelTextAlignedLeft()
        drawCache.alignLeft = this.useBoldLabels

        val padding = labelPadding

        if (monthData != null) {

                val useLunar = showLunarDates

                textPaint.typeface = Typeface.DEFAULT
                textPaint.textSize = textSize
                val r = Rect()
                // "30" is measured as a typical two-digit width. With lunar dates shown, the
                // number is placed near the left edge so the lunar text fits to its right;
                // otherwise it is centered in the cell.
                textPaint.getTextBounds("30", 0, 2, r)
                val x = if (useLunar) padding * 2 else this.cellWidth / 2f - r.width() / 2f
                val baseline = r.height() + topPadding
                // Set only once, so later changes to textSize or topPadding do not move the
                // header.
                if (this.headerHeight == 0.0f) {
                    this.headerHeight = baseline + topPadding
                    drawCache.headerHeight = CommonUtils.roundFloatToInt(this.headerHeight)
                }

                // Box of the measured number in column 0; each day is shifted by whole cell widths
                // from here.
                val bounds = RectF(x, baseline - r.height(), x + r.width(), baseline)

                monthData?.days?.forEachIndexed { i, day ->
                    textPaint.typeface = Typeface.DEFAULT
                    textPaint.textSize = textSize
                    textPaint.textAlign = Paint.Align.CENTER

                    // Center of that box moved i columns right. When not showing lunar dates this
                    // is leftOffset + cellWidth / 2 + cellWidth * i, the middle of the cell.
                    val dx = this.leftOffset + bounds.left + (bounds.right - bounds.left) / 2f + this.cellWidth * i
                    // Midway between topPadding and the baseline; used as the center of the today
                    // circle.
                    val dy = (bounds.bottom - this.topPadding) / 2f + this.topPadding
                    val isToday = day.isCurrentDay
                    val isFeatureDay = day.isWeekend
                    val isInThisMonth = day.isInOtherMonth
                    val isRadiusRequested = day.timeInMillis
                    // The circle, with radius 0.75 * textSize, is drawn before the number so that
                    // the number appears on top of it.
                    if (isToday) {
                        circlePaint.setColor(circleColor)
                        this.canvas?.drawCircle(dx, dy + 1f, textSize * 0.75f, circlePaint)
                    }

                    val yc = bounds.bottom
                    val dayCalendar = Calendar.getInstance()
                    dayCalendar.timeInMillis = isRadiusRequested
                    val isSaturday = dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                    @SuppressLint("Range")
                    val color: Int =
                        if (isToday) todayColor else if (isFeatureDay && isInThisMonth) ColorResolver.getColor(
                            context,
                            R.color.color_text_weekend_other_month
                        ) else if (isFeatureDay) Color.RED else if (isInThisMonth && SaturdayHighlightSettings.shouldHighlightSaturday(
                                sharePreferenceStore, isSaturday
                            )
                        ) ColorResolver.getColor(
                            context,
                            R.color.holo_blue_dark_out_side
                        ) else if (isInThisMonth) weekendColor else if (SaturdayHighlightSettings.shouldHighlightSaturday(
                                sharePreferenceStore, isSaturday
                            )
                        ) ColorResolver.getColor(
                            context,
                            android.R.color.holo_blue_dark
                        ) else defaultTextColor

                    textPaint.color = color
                    // Throws if a day has no text.
                    this.canvas?.drawText(day.text!!, dx, yc, textPaint)
                    if (useLunar) {

                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = isRadiusRequested

                            val year = calendar.get(Calendar.YEAR)
                            val month = calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH is 0-based
                            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

                            // The Gregorian date is built from the device's default time zone and
                            // then converted to the selected lunar calendar.
                            val calendarNow = PlainDate.of(year, month, dayOfMonth)

                            val lunarText: String =
                                when (calendarType) {
                                    7 -> { // Vietnam
                                        val luna =
                                            calendarNow.transform(VietnameseCalendar::class.java)
                                        CommonUtils.formatTwoDigits(luna.dayOfMonth) + "." +
                                                CommonUtils.formatTwoDigits(luna.month.number)
                                    }

                                    4 -> { // Korea
                                        val luna = calendarNow.transform(KoreanCalendar::class.java)
                                        CommonUtils.formatTwoDigits(luna.month.number) + "." +
                                                CommonUtils.formatTwoDigits(luna.dayOfMonth)
                                    }

                                    else -> { // Default: Chinese Calendar
                                        val luna =
                                            calendarNow.transform(ChineseCalendar::class.java)
                                        if (luna.dayOfMonth > 1) AdTitles.lunarDayNames[luna.dayOfMonth]
                                        else AdTitles.lunarMonthNames[luna.month.number - 1]
                                    }
                                }

                            // Right edge of the cell minus the padding; with RIGHT alignment, the
                            // lunar text ends just inside the next column, at half the day-number
                            // size and on the same baseline.
                            val dxLeft = this.leftOffset + (i + 1f) * this.cellWidth - padding
                            val yBottom = bounds.bottom
                            val y = yBottom
                            val isWeekend = day.isWeekend
                            val isInOtherMonth = day.isInOtherMonth
                            val saturdayCalendar = Calendar.getInstance()
                            saturdayCalendar.timeInMillis = isRadiusRequested
                            val isSelected = saturdayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY

                            // Same cascade as the day color without the today case. The branches
                            // test isInOtherMonth where the day color tests its copy of that flag.
                            @SuppressLint("Range") val lunarColor =
                                if (isWeekend && isInOtherMonth) ColorResolver.getColor(
                                    context, R.color.color_text_weekend_other_month
                                )
                                else if (isWeekend) Color.RED
                                else if (isInOtherMonth && SaturdayHighlightSettings.shouldHighlightSaturday(
                                        sharePreferenceStore, isSelected
                                    )
                                ) ColorResolver.getColor(
                                    context, R.color.holo_blue_dark_out_side
                                )
                                else if (isInOtherMonth) weekendColor
                                else if (SaturdayHighlightSettings.shouldHighlightSaturday(
                                        sharePreferenceStore, isSelected
                                    )
                                ) ColorResolver.getColor(
                                    context, android.R.color.holo_blue_dark
                                )
                                else defaultTextColor

                            textPaint.typeface = Typeface.DEFAULT
                            textPaint.textSize = textSize / 2f
                            textPaint.textAlign = Paint.Align.RIGHT
                            textPaint.color = lunarColor

                            this.canvas?.drawText(lunarText, dxLeft, y, textPaint)
                    }
                }

                if (footerText != null) {

                    // The footer is drawn bold at full color when this row contains today, and
                    // otherwise regular at alpha 160.
                    var isHasToday = false
                    for (day in  monthData?.days ?: listOf()) {
                        if (day.isCurrentDay) {
                            isHasToday = true // found
                        }
                    }

                    val color = if (isHasToday) defaultTextColor else CommonUtils.withAlpha(defaultTextColor, 160)

                    textPaint.apply {
                        typeface =  if (isHasToday) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                        textSize = this@ContentMonthRowView.textSize * 0.8f
                        textAlign = Paint.Align.CENTER
                        this.color = color
                    }

                    this.canvas?.drawText(footerText!!, (this.leftOffset  / 2f), bounds.bottom, textPaint)
                }

        }
        // Computed after the header has been measured, because getMaxRow subtracts headerHeight.
        val maxVisibleLabels=getMaxRow()
        maxRowCount=maxVisibleLabels
        val events = monthData?.events ?: emptyList()

        events.forEach { label ->
            val row=label.row
            val count=label.lengthLabel
            val start=label.startAtColumn
            // Rows 0 to maxVisibleLabels - 1 are drawn as labels; higher rows fall to the ellipsis
            // branch.
            if (row <= maxVisibleLabels - 1) {

                // Tạo eventRender và render từng event trên loop
                val eventRender = k(7, label, this)

                // Bắt đầu định vị sự kiên
                val left = drawCache.leftOffset + drawCache.cellWidth * start
                val top = CommonUtils.roundFloatToInt(drawCache.labelPadding) / 2 + left

                val right = top + drawCache.cellWidth * count - CommonUtils.roundFloatToInt(drawCache.labelPadding)

                // Rows are spaced rowHeight + 2 * labelPadding apart, and each ends one padding
                // before the next row starts. Example: header 28, rowHeight 22, padding 4 put row
                // 1 between 58 and 84.
                val top_ = drawCache.headerHeight + (drawCache.rowHeight + drawCache.labelPadding * 2) * label.row
                val bottom = drawCache.headerHeight + (drawCache.rowHeight + drawCache.labelPadding * 2) * (label.row + 1) - drawCache.labelPadding

                val parentRect = Rect(top, CommonUtils.roundFloatToInt(top_), right, CommonUtils.roundFloatToInt(bottom))

                var eventTextPaint = Rect()
                // A time is measured only for events that are not all-day, when drawCache.showTime
                // is set and label.isVisible is false; otherwise the rect stays empty and has
                // width 0.
                if (!label.isAllDay && drawCache.showTime && !label.isVisible) {
                    val eventText = label.timeOnLabel
                    eventTextPaint = Rect()
                    drawCache.timePaint.getTextBounds(eventText, 0, eventText.length, eventTextPaint)
                }

                val titleEvent = label.title

                val widthPaintText = drawCache.titlePaint
                val textBoundEvent = Rect()
                widthPaintText.getTextBounds(titleEvent, 0, titleEvent.length, textBoundEvent)

                // Căn chỉnh text
                val startOffset =
                    if (drawCache.alignLeft) drawCache.labelPadding else maxOf(
                        drawCache.labelPadding,
                        (parentRect.width() - (eventTextPaint.width() + drawCache.labelPadding + textBoundEvent.width())) / 2
                    )
                val centerY = parentRect.top + parentRect.height() / 2
                // A gap of two paddings follows the time only when a time is present.
                val timeRight = if (eventTextPaint.width() > 0) drawCache.labelPadding * 2 else 0f
                val eventLabel = EventLabel(parentRect)
                eventLabel.offsetX = parentRect.left + startOffset
                eventLabel.offsetY = centerY.toFloat() + eventTextPaint.height() / 2f
                // Despite the name, this holds the x where the title starts, after the time and
                // its gap; textHeight likewise holds the title's baseline y.
                eventLabel.textWidth = eventLabel.offsetX + eventTextPaint.width() + timeRight
                eventLabel.textHeight = centerY.toFloat() + textBoundEvent.height() / 2f - textBoundEvent.bottom

                // Calculate extended width based on text length
                var extendedRect = Rect()
                // If the title would end beyond the label's right edge, the rect covers the
                // overflow from that edge to the text end; otherwise it stays empty.
                val extendedWidth = eventLabel.textWidth + textBoundEvent.width() + drawCache.labelPadding
                if (parentRect.right < extendedWidth) {
                    extendedRect = Rect(parentRect.right, parentRect.top, CommonUtils.roundFloatToInt(extendedWidth), parentRect.bottom)
                }
// Run eventRender
                eventRender.invoke(eventLabel, extendedRect)

            } else {

                // Rows beyond the visible count are shown as an ellipsis in each covered column
                val newTopPadding = eventTextSize * 1.1f
                val spacing = 2

                val textBounds = Rect()
                textPaint.color = Color.GRAY
                textPaint.textSize = eventTextSize * spacing
                textPaint.textAlign = Paint.Align.CENTER
                textPaint.typeface = Typeface.DEFAULT_BOLD

                textPaint.getTextBounds("...", 0, 2, textBounds)

                // Bottom of the visible label rows. The ellipsis sits halfway between that and the
                // view bottom, lowered by half its height. Example: padding 4, eventTextSize 20,
                // five rows and header 28 give 174; with height 200, the base is 187.
                val totalContentHeight = (labelPadding * spacing + newTopPadding) * maxRowCount + headerHeight - labelPadding
                val verticalOffset = (height - totalContentHeight) / spacing + totalContentHeight + textBounds.height() / 2

                val startCol = start
                val endCol = startCol + count

                // One ellipsis is centered in each column the hidden label covers, so labels that
                // overlap in columns draw there again.
                for (col in startCol until endCol) {
                    // Calculate base X position for this column
                    val cellCenterX = cellWidth / 2f + (cellWidth * col + leftOffset)

                    // Draw text at computed position
                    this.canvas?.drawText("...", cellCenterX, verticalOffset, textPaint)
                }

            }

        }

    }



    fun setHasWallpaper(isHasWallpaper: Boolean) {
    }

}
