/*
 * Supplies the holiday search list and adds a chosen holiday calendar as local events. Query
 * changes in searchQuery are debounced and searched through holidayProvider, and the results are
 * published to holidays. addTorriLin fetches the calendar's events, stores each through eventRepo,
 * then on viewModelScope lowers loading and emits the outcome on addRequests. isAddedTorriLin and
 * isAddMode are plain mutable flags that the caller reads and resets.
 */
package torrilin

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.fenbevik.my.calendar.data.database.event.EventEntity
import app.cache.sync.TaggedHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import model.AdEventInfo
import app.analytics2.MultiHolder
import calendar.settings.SettingsStore
import dates.DateSelectionUtils
import app.calendar.base.BaseViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds

@OptIn(FlowPreview::class)
@HiltViewModel
class TorriLinViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val eventRepo: TaggedHolder,
    private val preferences: SettingsStore,
) : BaseViewModel() {
    private val holidayProvider = MultiHolder(applicationContext, preferences)

    /**
     * Set only after every event of a fetched calendar has been inserted.
     */
    var isAddedTorriLin = false
    var isAddMode = false

    val holidays = MutableStateFlow<List<BaseAdapterHolder>>(emptyList())
    val addRequests = MutableSharedFlow<Boolean>()
    val loading = MutableStateFlow(false)
    val searchQuery = MutableStateFlow("")

    init {
        viewModelScope.launch {
            // Typing f, r and a within 300 ms searches only for fra, and collectLatest cancels a
            // search still running when a newer query arrives.
            searchQuery.debounce(300.milliseconds)
                .distinctUntilChanged()
                .collectLatest { query ->
                    holidays.value = holidayProvider.searchHolidays(query)
                }
        }
    }

    private val items = ArrayList<BaseAdapterHolder>()

    suspend fun refreshIfConnected() {
        // Bypasses the debounce so a first list appears without waiting for a query change.
        holidays.value = holidayProvider.searchHolidays(searchQuery.value)
    }

    suspend fun addTorriLin(calendarId: String) {
        val events = holidayProvider.fetchHolidayEvents(calendarId)
        // On a null fetch result nothing is inserted, and loading is lowered and false emitted so
        // the screen stops waiting and shows its failure message.
        if (events == null) {
            viewModelScope.launch {
                loading.value = false
                addRequests.emit(false)
            }
            return
        }
        // Inserts run one by one on the caller's dispatcher, and an empty list inserts nothing yet
        // still counts as success.
        events.forEach { eventRepo.insertEvent(createEventEntity(this, it, calendarId)) }
        isAddedTorriLin = true
        // The state update and the emit run in a new coroutine on viewModelScope, after all
        // inserts have finished.
        viewModelScope.launch {
            loading.value = false
            addRequests.emit(isAddedTorriLin)
        }
    }

    companion object {
        fun createEventEntity(
            viewModel: TorriLinViewModel,
            event: AdEventInfo,
            header: String
        ): EventEntity {
            // Reads start.date as a yyyy-MM-dd string, and a missing start object or date leaves
            // the time at 0.
            val dateString = event.optJSONObject("start")?.optString("date").orEmpty()
            var startDateLong = 0L
            if (!dateString.isBlank()) {
                try {
                    // Non-lenient UTC parsing gives the millisecond at UTC midnight of the day. An
                    // impossible value such as month 13 throws ParseException, which is caught
                    // below and leaves 0.
                    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
                        isLenient = false
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                    val startDate = formatter.parse(dateString)
                    startDateLong = startDate?.time ?: 0L
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val summary = event.optString("summary")
            // Uses the colour of the first calendar colour model with type 3, or else the entry at
            // index 2 of the event colour list.
            val eventColor = viewModel.preferences.getCalendarColorModels().find { it.type == 3 }?.eventColor
                    ?: DateSelectionUtils.getEventColors(viewModel.preferences)[2]
            // The header argument, which addTorriLin fills with the calendar id, goes on the first
            // line ahead of the event's description.
            val description = header + "\n" + event.optString("description")
            // The same startDateLong is passed in both time positions.
            val holiday = EventEntity(
                null,
                summary,
                eventColor.id,
                true,
                startDateLong,
                startDateLong,
                null,
                "[]",
                "",
                "",
                description,
                null,
                true
            )
            return holiday
        }
    }
}
