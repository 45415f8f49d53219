package app.calendar.eventsheet

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics.RemoteConfigManager
import app.cache.sync.TaggedHolder
import app.calendar.base.BaseViewModel
import calendar.settings.SettingsStore
import dates.DateSelectionUtils
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class MainViewModel(context: Context, eventRep: TaggedHolder, settings: SettingsStore, remoteConfigManager: RemoteConfigManager) : BaseViewModel() {

    val eventRepository = eventRep
    val settings = settings
    val remoteConfigManager = remoteConfigManager

    val flag = MutableStateFlow(false)
    /** The holiday list for the calendar (CalendarFragmentAction2 kind 6 casts it to List). */
    val counter = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /**
     * Seeded from settings once, at construction.
     */
    val firstState = MutableStateFlow(settings.getRemovedAdsState())
    val secondState = MutableStateFlow(settings.getPremiumState())

    val eventState = MutableStateFlow(EventEntity())

    /** True asks MainActivity to show the in-app review dialog. */
    val showReviewDialog = kotlinx.coroutines.flow.MutableStateFlow(false)
    val preferenceStore: SettingsStore get() = settings

    /**
     * Returns true only when removed-ads and premium states are both nonzero and first install is
     * older than the delay.
     */
    fun shouldShowAds(): Boolean {
        val removedAdsState = settings.getRemovedAdsState()
        val premiumState = settings.getPremiumState()
        if (removedAdsState != 0) {
            if (premiumState != 0) {
                val firstInstallTime = settings.getFirstInstallTime()
                val currentTimeMillis = System.currentTimeMillis()
                val remoteSettings = remoteConfigManager.settings
                val prefs = remoteSettings.prefs
                // Counted from the remote settings' install time. It only decides whether the
                // fallback delay gets persisted.
                val sinceInstall = currentTimeMillis - remoteSettings.getFirstInstallTime()
                val storedDelayDays = prefs.getLong("KEY_ADS_DISPLAY_DELAY_DAYS", 0L)
                val fromRemote = remoteConfigManager::getAdsDisplayDelayDaysFromRemote

                // first: delay in days, second: value to store, if any.
                // A stored -1 asks the remote config for the delay.
                val delay = if (storedDelayDays > 0L) {
                    Pair(storedDelayDays, null)
                } else if (storedDelayDays != -1L) {
                    Pair(1L, null)
                } else {
                    val remoteDelayDays = fromRemote.invoke()
                    if (remoteDelayDays != null) {
                        Pair(remoteDelayDays, remoteDelayDays)
                    } else {
                        // With no remote value the delay is 1 day. 1 is stored only after more
                        // than a day since install, so until then the remote config is asked again
                        // on each call.
                        Pair(1L, if (sinceInstall > TimeUnit.DAYS.toMillis(1L)) 1L else null)
                    }
                }
                // Example: a delay of 3 means ads show once more than 259,200,000 ms have passed
                // since first install.
                val adsDisplayDelayDays = delay.first as Long
                val delayToStore = delay.second as Long?
                if (delayToStore != null) {
                    prefs.edit().putLong("KEY_ADS_DISPLAY_DELAY_DAYS", delayToStore).apply()
                }

                // Strictly greater, so exactly at the boundary this still returns false.
                if ((System.currentTimeMillis() - firstInstallTime) > TimeUnit.DAYS.toMillis(adsDisplayDelayDays)) {
                    return true
                }
            }
        }
        return false
    }

    init {
        viewModelScope.launch(block = c1_2(this, null, 4))
    }

    // Event detail sheet (r5-main): what EventDetailBottomSheet reads and calls.
    /** Emits after the shown event was deleted; the sheet reloads and closes. */
    val deleteState = MutableSharedFlow<Boolean>()
    /** The event loaded by getEvent. */
    val eventFromId = MutableSharedFlow<EventEntity>(replay = 1)
    /** The detail sheet's last button: the screen to go to, with its event. */
    val screenType = MutableStateFlow<Pair<ScreenType, EventEntity?>>(ScreenType.NONE to null)

    suspend fun getEvent(id: Long) {
        withContext(Dispatchers.IO) { eventRepository.getAllEvents() }.firstOrNull { it.id == id }?.let { eventFromId.emit(it) }
    }

    /** Asks the calendar to reload its events (CalendarFragment observes counter): the stored holidays again. */
    fun getReloadEvent() {
        counter.tryEmit(DateSelectionUtils.parseHolidays(settings.getJapanHolidayJson()))
    }

    fun setScreenType(type: ScreenType, event: EventEntity?) {
        screenType.value = type to event
    }
}
