/*
 * Carries out one of four settings actions on a SettingsViewModel, picked by caseIndex: reporting
 * whether the tutorial is done, deleting flagged events, marking the tutorial done, or signalling
 * completion. The tutorial state is stored in shared preferences and pushed to tutorialDoneFlow,
 * so observers see each change.
 */
package app.calendar.sync

import calendar.settings.SettingsStore
import com.fenbevik.my.calendar.data.database.event.EventEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HolidayTutorialCollector(
    private val host: SettingsViewModel,
    private val caseIndex: Int,
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                val host = this.host
                host.tutorialDoneFlow.emit(host.appPreferences.isTutorialDone())
            }
            1 -> {
                val host = this.host
                val repository = host.eventRepo
                val result = ArrayList<EventEntity>()
                // Only events with isTorriLin set are kept, and all events are read before any
                // deletion starts.
                for (element in repository.getAllEvents()) {
                    if (element.isTorriLin) {
                        result.add(element)
                    }
                }
                // Removes the collected regional holidays off the main thread
                withContext(Dispatchers.IO) {
                    repository.deleteEvents(result)
                }
                // The flag is cleared only after the deletion finishes, and apply writes it
                // asynchronously.
                host.settings.sharedPreferences.edit().putBoolean("KEY_IS_ADDED_REGIONAL_HOLIDAY", false).apply()
                return
            }
            2 -> {
                val host = this.host
                // The preference is written before the emit, so a collector that rereads it sees
                // true.
                host.settings.sharedPreferences.edit().putBoolean("KEY_IS_DONE_TUTORIAL", true).apply()
                host.tutorialDoneFlow.emit(true)
            }
            else -> {
                val host = this.host
                // Every caseIndex other than 0, 1 and 2 ends here.
                host.completionFlow.emit(true)
            }
        }
    }
}

/** Job 0's flag: whether the start tutorial is done (job 2 sets it). */
private fun SettingsStore.isTutorialDone(): Boolean = sharedPreferences.getBoolean("KEY_IS_DONE_TUTORIAL", false)
