/*
 * Holds the state of the text-size screen: the selected size, style and colour indices, state
 * flows for their values, the option list the adapter shows, and a one-week preview. init reads
 * the stored choices and builds the list as three groups, each made of a header item followed by
 * one option per enum entry. ChooseTextSizeCallback later writes new indices back into this view
 * model. buildPreview fills weekDays, eventItems and weekRows, and callers run clearPreview first
 * because it clears only weekDays. trackPreviewEvent turns the current style and size into one
 * analytics event.
 */
package settings.ui

import android.content.Context
import android.graphics.Color
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.EventColor
import app.analytics.FontSizeOption
import app.analytics.FontWeight
import app.analytics.FontTypeItem as ItemType
import app.calendar.base.BaseViewModel
import app.calendar.data.DayEntry
import app.calendar.data.EventEntry
import app.calendar.data.FontSizeModel
import app.calendar.data.MonthRowEntry
import app.calendar.util.clearTime
import calendar.settings.SettingsStore
import com.fenbevik.minimal.calendar.R
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow

class ChooseTextSizeViewModel(context: Context, val settings: SettingsStore) : BaseViewModel() {
    val sizeState = MutableStateFlow(FontSizeModel(1))
    val styleState = MutableStateFlow(0)
    val colorState = MutableStateFlow(Color.BLACK)
    val items = arrayListOf<FontSizeModel>()
    val weekRows = arrayListOf<app.calendar.data.MonthRowEntry>()
    val weekDays = arrayListOf<DayEntry>()
    val eventItems = arrayListOf<EventEntry>()
    var selectedSizeIndex = -1
    var selectedStyleIndex = -1
    var selectedColorIndex = -1
    
    /**
     * Replaced by the stored day-off list on each buildPreview.
     */
    var selectedDays = arrayListOf<Int>()
    
    init {
        val prefs = settings.prefs
        // Size defaults to 1 and colour to 0 when nothing is stored; style comes from the settings
        // store.
        selectedSizeIndex = prefs.getInt("KEY_SETTING_FONT_SIZE", 1)
        selectedStyleIndex = settings.getFontStyle()
        selectedColorIndex = prefs.getInt("KEY_SETTING_TEXT_COLOR", 0)
        // Size and style index entries directly and throw on an out-of-range stored value, while
        // colour uses getOrNull and falls back to black.
        sizeState.value = FontSizeOption.entries[selectedSizeIndex].model
        styleState.value = FontWeight.entries[selectedStyleIndex].style
        colorState.value = EventColor.entries.getOrNull(selectedColorIndex)?.color ?: Color.BLACK
        
        // A header entry is built from its title resource alone, while each option below carries
        // its type and an index equal to its enum ordinal. The callback reads that ordinal back as
        // entries[index], and the adapter's fixed corner positions depend on this group order.
        items.add(FontSizeModel(R.string.text_size_title))
        items.addAll(FontSizeOption.entries.map {
            (FontSizeModel(it.model.nameFontSizeResource, typeItem = ItemType.TypeTextSize, index = it.ordinal))
        })
        
        items.add(FontSizeModel(R.string.font_style_header_title))
        items.addAll(FontWeight.entries.map {
            (FontSizeModel(it.nameResource, typeItem = ItemType.TypeFontStyle, index = it.ordinal))
        })
        
        items.add(FontSizeModel(R.string.event_title_color_header))
        items.addAll(EventColor.entries.map {
            (FontSizeModel(it.nameResource, typeItem = ItemType.TypeTextColor, index = it.ordinal))
        })
    }
    
    fun clearPreview() {
        weekDays.clear()
        eventItems.clear()
        weekRows.clear()
    }
    
    fun buildPreview(context: Context, isLight: Boolean) {
        weekDays.clear()
        selectedDays = settings.dayOffs
        val today = Calendar.getInstance()
        today.clearTime()
        
        // The values are compared on Calendar's 1–7 day-of-week scale, and 7 is added when today
        // falls before the first weekday, so the result is the number of days back to the week's
        // start. For example, Tuesday (3) with a Monday start (2) steps back 1 day, and Sunday (1)
        // with a Monday start gives 8 − 2 = 6 days back.
        val nowWeekDay = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
        val firstDayOfWeek = settings.getFirstDayOfWeek()
        val minus = if (nowWeekDay < firstDayOfWeek) {
            nowWeekDay + 7
        } else {
            nowWeekDay
        }
        val subtract = minus - firstDayOfWeek
        
        today.add(Calendar.DAY_OF_MONTH, -subtract)
        for (day in 0..6) {
            val date = today[Calendar.DAY_OF_MONTH].toString()
            // DAY_OF_WEEK minus one gives 0 for Sunday, so dayOffs is matched as zero-based
            // weekdays.
            val isDayOff = selectedDays.contains(today[Calendar.DAY_OF_WEEK] - 1)
            // Both sides are midnight of their day, so only the current date matches.
            val isToday = today.timeInMillis == Calendar.getInstance().apply {
                clearTime()
            }.timeInMillis
            // Days of a week that crosses a month boundary are flagged when their month differs
            // from the current month.
            val isOtherMonth = today[Calendar.MONTH] != Calendar.getInstance()[Calendar.MONTH]
            val millis = today.timeInMillis
            
            weekDays.add(DayEntry(timeInMillis = millis, text = date, isInOtherMonth = isOtherMonth, isWeekend = isDayOff, isCurrentDay = isToday, false))
            
            today.add(Calendar.DAY_OF_MONTH, +1)
        }
        
        // One of two fixed five-value lists is chosen by isLight, one value for each sample event
        // below.
        val minuteRandoms = if (isLight) {
            listOf(0, 13, 7, 23, 2)
        } else {
            listOf(23, 17, 10, 2, 21)
        }
        
        // Five sample events with fixed titles fill the preview; only the first and fourth carry a
        // time label.
        val event1 = EventEntry("12:00", context.getString(R.string.third_event_title), minuteRandoms[0], false, 0, 3, 1)
        val event2 = EventEntry("", context.getString(R.string.first_event_title), minuteRandoms[1], false, 0, 4, 2)
        val event3 = EventEntry("", context.getString(R.string.second_event_title), minuteRandoms[2], false, 1, 4, 1)
        val event4 = EventEntry("18:00", context.getString(R.string.fourth_event_title), minuteRandoms[3], false, 2, 4, 1)
        val event5 = EventEntry("", context.getString(R.string.fifth_event_title), minuteRandoms[4], false, 0, 1, 1)
        eventItems.add(event1)
        eventItems.add(event2)
        eventItems.add(event3)
        eventItems.add(event4)
        eventItems.add(event5)
        
        // Sau đó, tạo weekRows với lưới 7 cột
        val startPosition = 0
        // days is a subList view backed by weekDays, whereas events is a copy made with toList.
        // The range 0 to 7 holds because the loop above adds exactly seven days to a freshly
        // cleared list.
        val row = MonthRowEntry(
            month = startPosition,
            days = weekDays.subList(0, 7),
            events = eventItems.toList(),
            false,
            -1
        )
        // Each call appends one row, so weekRows has a single row only when clearPreview runs
        // first.
        weekRows.add(row)
    }
    
    fun trackPreviewEvent(firebaseAnalytics: AnalyticsTracker) {
        // Style 1 maps the five sizes to events 17–21 and style 0 maps them to 22–26. Any other
        // style or size leaves the event null.
        val event = when (styleState.value) {
            1 -> {
                when (sizeState.value) {
                    FontSizeOption.XSmall.model -> {
                        AnalyticsEvent.EVENT_17
                    }
                    
                    FontSizeOption.Small.model -> {
                        AnalyticsEvent.EVENT_18
                    }
                    
                    FontSizeOption.MediumDefault.model -> {
                        AnalyticsEvent.EVENT_19
                    }
                    
                    FontSizeOption.Large.model -> {
                        AnalyticsEvent.EVENT_20
                    }
                    
                    FontSizeOption.XLarge.model -> {
                        AnalyticsEvent.EVENT_21
                    }
                    
                    else -> null
                }
            }
            
            0 -> {
                when (sizeState.value) {
                    FontSizeOption.XSmall.model -> {
                        AnalyticsEvent.EVENT_22
                    }
                    
                    FontSizeOption.Small.model -> {
                        AnalyticsEvent.EVENT_23
                    }
                    
                    FontSizeOption.MediumDefault.model -> {
                        AnalyticsEvent.EVENT_24
                    }
                    
                    FontSizeOption.Large.model -> {
                        AnalyticsEvent.EVENT_25
                    }
                    
                    FontSizeOption.XLarge.model -> {
                        AnalyticsEvent.EVENT_26
                    }
                    
                    else -> null
                }
            }
            
            else -> null
        }
        // A null event logs nothing.
        event?.let { firebaseAnalytics.logEventOnce(it, false) }
    }
}
