package app.calendar.input

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.cache.sync.AppUtils
import app.cache.sync.TaggedHolder as EventRepository
import app.ads.BitmapLoader
import app.calendar.base.BaseViewModel
import dateutils.getDateByMillis as toCalendar
import app.cache.sync.AppUtils.Companion.appComponent
import dates.DateSelectionUtils
import calendarutil.CalendarHelper
import calendar.settings.SettingsStore
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.EventColor
import com.fenbevik.my.calendar.arch.model.TitleHistory
import com.fenbevik.my.calendar.data.database.event.EventEntity
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the event draft being edited, the recent colors and titles, and the day instances of a
 * multi-day event.
 */
class EventEditViewModel(
    val appContext: Context,
    val eventRep: EventRepository,
    val preferences: SettingsStore
) : BaseViewModel() {
    // The event colors, most recently used first.
    val recentColors = MutableStateFlow<MutableList<EventColor>>(mutableListOf())

    init {
        // The palette in the order moveColorToFront stores (KEY_LIST_EVENT_COLOR_NEAREST); colors not in it follow.
        val order = preferences.prefs.getString("KEY_LIST_EVENT_COLOR_NEAREST", null).orEmpty().split(", ")
        recentColors.value = preferences.getEventColors().sortedBy { order.indexOf(it.id.toString()).toUInt() }.toMutableList()
    }

    // The cached title history.
    val recentTitles = MutableStateFlow<MutableList<String>>(mutableListOf())

    // The day instances of the multi-day event being edited.
    var multiDayEvents = mutableListOf<EventEntity>()

    // The event being built by the user.
    val eventDraft = MutableStateFlow(EventEntity())

    /**
     * Calculates the visual display string for multi-day events (e.g. "12 Days" or "None").
     */
    val daysLabel: String
        get() {
            // The label counts the instances after the first. Three instances give "2" with the
            // plural string, two give "1" with the singular string. Zero or one instance gives the
            // "none" string, or "" if no app component is returned.
            val size = multiDayEvents.size
            return if (size > 1) {
                "${size - 1} ${
                    appContext.appComponent?.getString(if (size == 2) R.string.multiDayDay else R.string.multiDayDays)
                }"
            } else appContext.appComponent?.getString(R.string.none).orEmpty()
        }

    /**
     * Applies the user's modified multi-day schedule onto the extracted day instances.
     */
    fun applyEventToDays(event: EventEntity) {
        BitmapLoader.sortEvents(multiDayEvents)

        // Calculate the exact duration (in milliseconds) of the original Event Draft.
        // This allows us to replicate the Start/End gap across all extracted Days.
        val diff = event.endTime - event.startTime

        // Create a Calendar cursor seeded to the Start Date of the Draft.
        val targetCalendar = if (event.isAllDay) DateSelectionUtils.newCalendar().apply { timeInMillis = event.startTime } else event.startTime.toCalendar(false)

        // Map over the extracted days to build the finalized split instances
        val events = multiDayEvents.map { oldEvent ->
            // Create a source calendar reflecting the current day being processed
            val oldCalendar = if (oldEvent.isAllDay) DateSelectionUtils.newCalendar().apply { timeInMillis = oldEvent.startTime } else oldEvent.startTime.toCalendar(false)

            // Morph the target calendar to occupy the same Year/Month/Day as the processed instance
            targetCalendar.set(oldCalendar.get(Calendar.YEAR), oldCalendar.get(Calendar.MONTH), oldCalendar.get(Calendar.DAY_OF_MONTH))

            // Extrapolate the End Time based on the Draft's gap and the newly adjusted Start Time
            val endTime = targetCalendar.timeInMillis + diff
            // Example: a 09:00–10:30 draft has a gap of 5,400,000 ms. For an instance on the 14th,
            // this gives 09:00–10:30 on the 14th. Every copy has its id cleared.
            event.copy(id = null, startTime = targetCalendar.timeInMillis, endTime = endTime)
        }.toMutableList()

        // Saving is asynchronous, so this method returns before the repository has the events.
        // With no instances, an empty list is sent.
        viewModelScope.launch {
            eventRep.addEvents(events)
        }
    }

    /**
     * Elevates a used color to the top of the queue, creating a 'Most Recently Used' metric.
     */
    fun moveColorToFront(color: EventColor?) {
        // The list is reordered in place, and the flow's value is never reassigned. A null color
        // or a color not in the list leaves both the list and the stored order unchanged.
        val colors = recentColors.value
        if (color == null) return
        val colorIndex = colors.indexOf(color)
        // Ignore colors that are not in the list.
        if (colorIndex < 0 || colorIndex >= colors.size) return

        colors.removeAt(colorIndex)
        colors.add(0, color)

        // The ids are joined with ", ", for example "3, 1, 2".
        val ids = colors.map { it.id.toString() }.joinToString()
        preferences.prefs.edit().putString("KEY_LIST_EVENT_COLOR_NEAREST", ids).apply()
    }

    /**
     * Saves a title to the title history.
     */
    fun addTitleHistory(title: String, pin: Boolean): Job = viewModelScope.launch {
        // Skip empty titles
        if (title.isEmpty()) return@launch

        // Hand payload off to the Repository
        eventRep.insertTitle(title, pin)
    }

    // Title history lives in the settings store (KEY_LIST_TITLE_HISTORY), newest first, one entry per title.
    private fun EventRepository.insertTitle(title: String, pin: Boolean) = preferences.setTitleHistories(
        listOf(TitleHistory(title, 0, pin)) + preferences.getTitleHistories().filter { it.title != title })

    // What InputEventFragment reads (k-input): the store, the selected day instances, the event
    // being edited and the title history.
    val pref: SettingsStore get() = preferences

    val selectedItems: MutableList<EventEntity> get() = multiDayEvents

    val eventLiveData = androidx.lifecycle.MutableLiveData<EventEntity?>()

    val titleHistoryLiveData = androidx.lifecycle.MutableLiveData<List<com.fenbevik.my.calendar.arch.model.TitleHistory>>()

    /** Posted when the selected days change, so the editor relabels them. */
    val scrollDownLiveData = androidx.lifecycle.MutableLiveData<Unit>()

    @JvmName("daysLabelText")
    fun getDaysLabel(): String = daysLabel

    /** Publishes the stored titles containing [text]; once a title was picked ([picked]) the list is emptied. */
    fun searchTitleHistory(text: String, picked: Boolean) {
        titleHistoryLiveData.postValue(if (picked) emptyList() else preferences.getTitleHistories().filter { it.title.contains(text, ignoreCase = true) })
    }

    /** Refreshes the recent colors from the stored palette (a renamed color) and moves color [colorId] to their front. */
    suspend fun updateColorTitle(colorId: Int) = common.AdRenderTask(this, colorId, null, 0).invoke(null)

    /** The start of a new event: the next hour on the given day; 0 (no argument) means today. */
    fun resolveHourMillis(time: Long?): Long = getDefaultStartTime(time?.takeIf { it != 0L })

    /** Publishes the stored title history. */
    suspend fun loadEvents() {
        titleHistoryLiveData.postValue(preferences.getTitleHistories())
    }

    /** Loads the event with this id for editing or copying; null when it is gone. */
    suspend fun processEvent(id: Long) {
        val event = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            eventRep.getAllEvents().firstOrNull { it.id == id }
        }
        if (event != null) eventDraft.value = event
        eventLiveData.postValue(event)
    }

    /**
     * Saves the edited event: id 0 inserts a new one, another id replaces that event. With several
     * selected days the event is written onto each of them. The rule is already in the entity.
     */
    fun insertEvent(event: EventEntity, repeatEvent: com.fenbevik.my.calendar.arch.model.RepeatEvent, id: Long): Job =
        viewModelScope.launch {
            val entity = if (id != 0L) event.copy(id = id) else event
            // An edited event (its id given) is written over; INSERT OR ABORT would refuse its id.
            if (multiDayEvents.size > 1) applyEventToDays(entity) else if (id != 0L) eventRep.persistEvent(entity) else eventRep.insertEvent(entity)
        }

    companion object {
        /**
         * Start time at the hour after the current one (kept at 23 late in the evening),
         * on the given date if there is one, else today.
         */
        @JvmStatic
        fun getDefaultStartTime(date: Long?): Long {
            // Example: at 14:37 this gives 15:00. At 23:20 it stays at 23:00, so the time never
            // moves past midnight into the next day.
            val now = Calendar.getInstance()
            CalendarHelper.resetMinutes(now)
            if (now.get(Calendar.HOUR_OF_DAY) != 23) {
                now.add(Calendar.HOUR_OF_DAY, 1)
            }
            val calendar = if (date != null) date.toCalendar(false) else now
            // Only the hour is replaced, so a given date keeps its own minutes and seconds.
            calendar.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY))
            return calendar.timeInMillis
        }
    }
}
