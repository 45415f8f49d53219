/*
 * Hosts one week row of the month grid, with a background view for day tiles and selection and a
 * content view that draws labels and text. bind copies the row entry, user preferences and theme
 * colors into both children and computes the week number. The gesture listener reads entry,
 * selectedDate, rowIndex and listener back from this view. selectDate and setColorBackgroundDay
 * turn timestamps into column indexes for the background.
 */
package calendar.monthrow

import android.content.Context
import android.graphics.Typeface
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.FontSizeOption
import app.analytics.FontWeight
import app.analytics.LanguageCode
import app.analytics.WeekStart
import app.binding.LayoutMonthRowBinding
import app.calendar.data.MonthRowEntry
import app.calendar.misc.ViewBindingDelegate
import app.extensions.setGone
import app.util.Helpers
import com.fenbevik.minimal.calendar.R
import java.util.Calendar
import java.util.HashMap

class MonthRowView(context: Context) :
  ConstraintLayout(context, null) {
  /**
   * Resolved through MonthRowBinder, which needs the children that the init block inflates, so it
   * must not be read before inflation.
   */
  internal val binding: LayoutMonthRowBinding by ViewBindingDelegate(MonthRowBinder.BINDER)
  private val gestureDetector = GestureDetector(context, MonthRowGestureListener(this))
  internal var listener: MonthEventListener? = null
  internal var entry: MonthRowEntry? = null
  internal var rowIndex: Int = 0
  internal var selectedDate: Long? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.layout_month_row, this)
  }

  /**
   * Clears only the background highlight; selectedDate stays, so the gesture listener still
   * compares against the old day.
   */
  fun resetSelection() {
    binding.background.selectedDay = null
    binding.background.invalidate()
    binding.content.invalidate()
  }

  fun bind(
    monthRowEntry: MonthRowEntry,
    rowIndex: Int,
    isSplitBackground: Boolean,
    showLunarDates: Boolean,
    today: Long,
    combineMultiDayEvent: Boolean,
    hideDateTile: Boolean,
    combineWeekNumber: Boolean,
  ) {
    val daysInWeek = monthRowEntry.days
    this.rowIndex = rowIndex
    entry = monthRowEntry
    // When hidden, the background keeps whatever state an earlier bind gave it; only the visible
    // branch refreshes it.
    if (hideDateTile) {
      binding.background.setGone()
    } else {
      binding.background.visibility = View.VISIBLE
      binding.background.dayInfo = monthRowEntry
      binding.background.transitionColumn = monthRowEntry.indexTransitionMonth
      // Colors are reversed when the row's last day belongs to an even month; an empty row gives
      // false.
      binding.background.isReversedColors = daysInWeek.lastOrNull()?.evenMonth == true
      binding.background.isSplitBackground = isSplitBackground
      binding.background.hasSidebar = combineWeekNumber
      binding.background.invalidate()
    }
    binding.content.useSharedStyle = combineMultiDayEvent
    binding.content.timestamp = today
    binding.content.showLunarDates = showLunarDates
    binding.content.showCalendarInfo = combineWeekNumber
    binding.content.headerHeight = 0f

    val content = binding.content
    // The stored font size index picks a FontSizeOption, with 1 as the default; an index beyond
    // the enum's range throws.
    val textSizes = FontSizeOption.values()[
      content.sharePreferenceStore.prefs.getInt("KEY_SETTING_FONT_SIZE", 1)
    ].model
    content.textSize = content.context.resources.getDimension(textSizes.dayTitleSize ?: 0)
    content.eventTextSize = content.context.resources.getDimension(textSizes.eventTitleSize ?: 0)
    content.spacing = content.context.resources.getDimension(textSizes.timeEventSize ?: 0)
    // Label padding is half the event text size, e.g. 14px text gives 7px padding.
    content.drawCache.labelPadding = content.eventTextSize / 2
    content.defaultTextColor = app.cache.sync.AppUtils.getTextColorFromPrefs(content.context, content.sharePreferenceStore)
    content.boldTypeface = Typeface.create(
      null as Typeface?,
      FontWeight.values()[content.sharePreferenceStore.getFontStyle()].style
    )
    content.flagB =
      content.sharePreferenceStore.prefs.getBoolean("KEY_DISPLAY_TIME_IN_LABEL", false)
    content.useBoldLabels = content.sharePreferenceStore.isLabelTextAlignedLeft()
    content.defaultTextColor = Helpers.getColorFromAttr(R.attr.colorTextNormal, content.context)
    content.weekendColor = Helpers.getColorFromAttr(R.attr.colorTextOutsideMonth, content.context)
    content.todayColor = Helpers.getColorFromAttr(R.attr.colorIconFloatingButton, content.context)
    content.circleColor =
      Helpers.getColorFromAttr(R.attr.colorBackgroundFloatingButton, content.context)
    Helpers.getColorFromAttr(R.attr.colorBackgroundUnSelectedDate, content.context)
    val labelPainter = content.drawCache
    labelPainter.timePaint.textSize = content.spacing
    labelPainter.titlePaint.textSize = content.eventTextSize
    // Row height leaves 10% over the text size: 20px text gives 22px rows.
    labelPainter.rowHeight = content.eventTextSize * 1.1f
    labelPainter.showTime = content.flagB
    labelPainter.alignLeft = content.useBoldLabels
    labelPainter.cellWidth = content.cellWidth
    labelPainter.titlePaint.typeface = content.boldTypeface
    labelPainter.timePaint.typeface = content.boldTypeface
    content.calendarType = content.sharePreferenceStore.getLanguageIndex()
    content.monthData = monthRowEntry

    // A week number is shown only when the combined sidebar is on and the preference asks for it;
    // otherwise footerText is cleared to null.
    val weekNumber: String? = if (combineWeekNumber && content.sharePreferenceStore.isWeekNumberShown()) {
      daysInWeek.firstOrNull()?.let { firstDay ->
        val calendar = Calendar.getInstance().apply {
          timeInMillis = firstDay.timeInMillis
        }
        // week numbering rule of the selected language
        val weekStart = when (LanguageCode.fromIndex(content.sharePreferenceStore.getLanguageIndex()).index) {
          1, 10, 12, 15, 16, 18, 23, 25, 26, 27, 29, 30, 32, 33, 34, 35, 36, 37, 39 -> WeekStart.ISO
          8, 19, 20, 24, 28, 31, 38 -> WeekStart.MONDAY_FIRST
          else -> WeekStart.US
        }
        // Numbers the week by the row's fourth day, the first day plus three, under the chosen
        // rule's first weekday and minimal days in the first week: a row starting on Sunday is
        // numbered by its Wednesday.
        val isoCal = (calendar.clone() as Calendar).apply {
          add(Calendar.DAY_OF_MONTH, 3)
        }.clone() as Calendar
        isoCal.firstDayOfWeek = weekStart.firstDayOfWeek
        isoCal.minimalDaysInFirstWeek = weekStart.minimalDaysInFirstWeek
        isoCal.get(Calendar.WEEK_OF_YEAR).toString()
      }
    } else {
      null
    }
    content.footerText = weekNumber
  }

  fun selectDate(date: Long?, isSelectedHighlighted: Boolean) {
    // indexOfFirst gives -1 for a date outside the row and null only when no entry is bound;
    // either value goes to the background as is.
    val index = entry?.days?.indexOfFirst { it.timeInMillis == date }
    binding.background.selectedDay = index
    binding.background.isSelectedHighlighted = isSelectedHighlighted
    binding.background.invalidate()
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Returns true even when no gesture fires, so the row keeps getting the rest of each touch
    // sequence after the down event.
    gestureDetector.onTouchEvent(event)
    return true
  }

  fun setColorBackgroundDay(dateColor: HashMap<Long, Int>?) {
    val dayColor = hashMapOf<Int, Int>()
    dateColor?.forEach {
      // Each timestamp becomes a column index, e.g. a key equal to the third day's time maps to
      // index 2. Dates outside the row are dropped, and a null map sends an empty one.
      val index = entry?.days?.indexOfFirst { day ->
        day.timeInMillis == it.key
      } ?: -1
      if (index >= 0) dayColor[index] = it.value
    }
    binding.background.setDayBackgroundColor(dayColor)
  }

  fun setHasWallpaper(hasWallpaper: Boolean) {
    binding.background.hasWallpaper = hasWallpaper
    binding.content.setHasWallpaper(hasWallpaper)
  }

  fun setListener(listener: MonthEventListener?) {
    this.listener = listener
  }
}
