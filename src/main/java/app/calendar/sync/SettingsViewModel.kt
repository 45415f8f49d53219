package app.calendar.sync

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.cache.sync.TaggedHolder
import app.calendar.base.BaseViewModel
import calendar.contacts.ContactBirthdayEvents
import calendar.settings.SettingsStore
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.CalendarColorModel
import com.fenbevik.my.calendar.arch.model.EventColor
import dates.DateSelectionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.background.MultiStateContinuation
import app.cache.sync.AppUtils
import appmodel.AllDayNotification as AlertAdapter
import appmodel.TimeNotification as MainViewModel
import app.analytics.SaturdayHighlightSettings
import app.analytics.ThemeRegistry

/**
 * Holds the settings screen state as flows, each seeded from SettingsStore once, when the view
 * model is constructed.
 */
class SettingsViewModel(
    val context: Context,
    val settings: SettingsStore,
    val eventRepo: TaggedHolder,
    val calendarContentResolver: ContactBirthdayEvents
) : BaseViewModel(){

    val weekStartDay = MutableSharedFlow<Any>()
    val colorOption = MutableStateFlow(1)
    val verticalScroll = MutableStateFlow(settings.prefs.getBoolean("KEY_VERTICAL_SCROLL", false))
    val showWeekNumbers = MutableStateFlow(settings.getFirstDayOfWeek())

    var dayOfWeekLabels = context.resources.getStringArray(R.array.label_day_of_week_array).toMutableList()

    val displayTimeInLabel = MutableStateFlow(settings.prefs.getBoolean("KEY_DISPLAY_TIME_IN_LABEL", false))
    val weekNumberShown = MutableStateFlow(settings.isWeekNumberShown())
    val labelTextAlignedLeft = MutableStateFlow(settings.isLabelTextAlignedLeft())
    val showLunarCalendar = MutableStateFlow(settings.prefs.getBoolean("KEY_DISPLAY_LUNAR_CALENDAR", true) && DateSelectionUtils.isLunarLanguage(settings.getLanguageIndex()))
    val lunarCalendarAvailable = MutableStateFlow(settings.isJapanHolidayDisplayed() && DateSelectionUtils.isJapanese(settings.getLanguageIndex()))
    val showEventDots = MutableStateFlow(settings.dayOffs)
    val calendarViewType = MutableStateFlow(settings.getLanguageIndex())
    val showAllDayEvents = MutableStateFlow(settings.getAllDayNotifications())
    val showTasks = MutableStateFlow(settings.getTimedNotifications())
    val weekStartDayPending = MutableSharedFlow<Any>()
    /** Whether a wallpaper is set, published by WallPaperFragment on each change; the month screen shows or drops it. */
    val wallpaperChanges = MutableSharedFlow<Any>()
    fun populateWallpaperChanges() { viewModelScope.launch { wallpaperChanges.emit(settings.isWallpaperSet()) } }
    val showGridLines = MutableStateFlow(settings.is24HourFormat())
    val highlightSaturdayBlue = MutableStateFlow(settings.prefs.getBoolean("KEY_HIGHLIGHT_SATURDAY_IN_BLUE", false))
    val colorSchemeState = MutableStateFlow(SaturdayHighlightSettings.isWeekView(settings))

    fun currentColorOption() = colorOption.value as Int

    fun getColorArgb() = ThemeRegistry.findByValue(colorOption.value as Int).color

    /**
     * Read from settings on every access, so it does not follow later changes to calendarViewType.
     */
    val isAgendaView get() = settings.getLanguageIndex() == 3

    // Main screen and sheets: the tutorial-done flag (declared before init, whose first job emits into it).
    /** Collected by MainActivity, which loads the ads on each value (ignored). */
    val tutorialDoneState = MutableStateFlow(false)

    /** HolidayTutorialCollector's names: the store, and the tutorial-done state (start value, then true when done) MainActivity collects. */
    val appPreferences get() = settings
    val tutorialDoneFlow get() = tutorialDoneState
    val completionFlow = MutableSharedFlow<Boolean>()

    init {
        // colorOption starts at 1 and holds that value only until this line replaces it with the
        // stored theme index.
        colorOption.value = settings.getIndexTheme()
        viewModelScope.launch { HolidayTutorialCollector(this@SettingsViewModel, 0).run() }
    }

    fun setLunarCalendarAvailable(enabled: Boolean) {
        lunarCalendarAvailable.value = enabled
    }

    /** Stores the days off (0 = Sunday, comma-separated under KEY_LIST_DAY_OFF) and publishes them to the calendar. */
    suspend fun saveDayOffs(dayOffs: List<Int>) {
        settings.prefs.edit().putString("KEY_LIST_DAY_OFF", dayOffs.joinToString(",")).apply()
        showEventDots.value = settings.dayOffs
    }

    /** Deletes every regional (TorriLin) holiday event and clears KEY_IS_ADDED_REGIONAL_HOLIDAY (collector case 1). */
    suspend fun deleteRegionalHolidays() = HolidayTutorialCollector(this, 1).run()

    /** Adds the contacts' birthdays as events and marks them added; [onAdded] runs on the main thread (MultiStateContinuation case 11). */
    suspend fun addContactBirthdays(onAdded: () -> Any?) = MultiStateContinuation(this, onAdded, 11).invoke(null)

    /** Adds the contacts' birthdays that are not among the events yet; [onLoaded] hears on the main thread whether any were new. */
    suspend fun loadBirthdayEvents(onLoaded: (Boolean) -> Any?) {
        val known = eventRepo.allEvents().filter { AppUtils.isBirthdayEvent(context, it) }.map { it.note }.toSet()
        val added = calendarContentResolver.queryBirthdayEvents().filter { it.note !in known }
        eventRepo.addEvents(added)
        withContext(Dispatchers.Main) { onLoaded(added.isNotEmpty()) }
    }

    /** Deletes the birthday events and clears KEY_IS_ADDED_BIRTHDAY_EVENTS (MultiStateContinuation case 12). */
    suspend fun disableSyncContacts(context: Context) = MultiStateContinuation(this, context, 12).invoke(null)

    /** A short toast of [resId] over the app (the choice lists' "can't deselect" note). */
    fun showToast(resId: Int) = android.widget.Toast.makeText(context, resId, android.widget.Toast.LENGTH_SHORT).show()

    /** Stores the default all-day reminders (item indexes, kept 1-based as the store reads them) and publishes them. */
    suspend fun saveAllDayNotificationOptions(options: List<Int>) {
        settings.setSecondarySetting(options.joinToString { "${it + 1}" })
        showAllDayEvents.value = settings.getAllDayNotifications()
    }

    /** Stores the default reminders of timed events, in the same form, and publishes them. */
    suspend fun saveNotificationOptions(options: List<Int>) {
        settings.setPrimarySetting(options.joinToString { "${it + 1}" })
        showTasks.value = settings.getTimedNotifications()
    }

    fun setShowLunarCalendar(enabled: Boolean) {
        showLunarCalendar.value = enabled
    }

    fun updateColor(option: EventColor, eventType: Int, onUpdated: () -> Any?) {
        // Choosing the color a type already has writes nothing, and onUpdated is not called.
        if (option.id != DateSelectionUtils.getEventColor(eventType, settings).id) {
            val currentModels = settings.getCalendarColorModels()
            val updatedList = currentModels.toMutableList()
            // Only the first model with this type is replaced. If no model has this type, a new
            // one is appended.
            val index = updatedList.indexOfFirst { it.type == eventType }
            if (index != -1) {
                updatedList[index] = updatedList[index].copy(eventColor = option)
            } else {
                updatedList.add(CalendarColorModel(option, eventType))
            }
            // Saved as a new ArrayList. Types other than 1, 2 and 3 are saved with no follow-up
            // step.
            settings.setCalendarColorModels(ArrayList(updatedList))
            // Types 2 and 3 apply the new color to their events on the IO dispatcher
            when (eventType) {
                // Only type 1 calls back on the caller's thread.
                1 -> onUpdated()
                2 -> viewModelScope.launch(Dispatchers.IO, block = ColorEventFilterTask(this, option, null, 0))
                3 -> viewModelScope.launch(Dispatchers.IO, block = ColorEventFilterTask(this, option, null, 1))
            }
        }
    }

    companion object {
        fun formatOptionLabels(context: Context, listIndexOption: List<Number>, useNotificationOptions: Boolean): String {
            // An empty list shows the "none" string instead of an empty label.
            if (listIndexOption.isEmpty()) {
                return context.getString(R.string.none)
            }
            val options = listIndexOption.map { index ->
                if (useNotificationOptions) {
                    // Each number is an ordinal into the enum entries. It is truncated, so 2.7
                    // selects entry 2, and an index out of range throws IndexOutOfBoundsException.
                    context.getString(AlertAdapter.entries[index.toInt()].labelRes)
                } else {
                    context.getString(MainViewModel.entries[index.toInt()].labelRes)
                }
            }
            return options.joinToString(transform = { it })
        }

        fun parseIntList(source: String): ArrayList<Int> {
            // Blank and non-numeric pieces are dropped, so " 1, 2,x,,3" gives [1, 2, 3] and an
            // empty string gives an empty list.
            return source.split(",").mapNotNull { it.trim().toIntOrNull() }.toCollection(ArrayList())
        }
    }

    /** Start-screen events shared by the month pages (emitted by the tabs and the editor). */
    val selectedDate = MutableSharedFlow<Long?>()
    val pendingUpdates = MutableSharedFlow<Pair<Long, Int>>()
    val listener = MutableSharedFlow<EventClick>()
    val showHeader = MutableStateFlow(false)
    val startTime = MutableSharedFlow<Long>()
    val showWeeksEvent = MutableSharedFlow<Unit>()

    data class EventClick(val id: Int?, val millis: Long?, val duration: Long?)
    fun getColorType(): Int = currentColorOption()
    fun themeMode(): Int = currentColorOption()
    fun getThemeMode(): Int = currentColorOption()
    fun getThemeStyle(): Int = ThemeRegistry.fromIndex(currentColorOption()).styleRes
    fun getThemeColor(): Int = ThemeRegistry.fromIndex(currentColorOption()).statusBarColor
}
