/*
 * Handles two callbacks for a MultipleDaysFragment, chosen by kind. Kind 0 takes a month title
 * string and shows it in the date text. Any other kind works on the view model's events: outside
 * screen section 7 it encodes them as JSON into a bundle and passes that bundle, with a request
 * key, to d_2.r0. In section 7, with at least two events, it copies the first event decoded from
 * the fragment's argument onto each event's day and saves the new copies. Both paths then close
 * the fragment.
 */
@file:Suppress("UNCHECKED_CAST")

package app.calendar.month

import android.os.Bundle

import androidx.lifecycle.viewModelScope

import app.calendar.util.DateUtils
import app.navigation.FragmentNavigator

import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.input.multiple.MultipleDaysFragment
import app.ads.BitmapLoader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class MultipleDaysHandler(
    val fragment0: MultipleDaysFragment,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val fragment = fragment0
        when (kind) {
            0 -> {
                val monthTitle = p1 as String
                fragment.binding.textDate.text = monthTitle
                return Unit
            }
            else -> {
                val screenSection = fragment.screenSectionOrdinal
                // A null section counts as not 7, so it takes the JSON path.
                if (screenSection == null || screenSection != 7) {
                    val bundle = Bundle()
                    bundle.putString(
                        "EXTRA_KEY_LIST_EVENT_MULTIPLE",
                        Json.encodeToString(
                            ListSerializer(EventEntity.serializer()),
                            fragment.eventViewModel.events
                        )
                    )
                    d_2.r0(fragment, "KEY_REQUEST_LIST_EVENT_MULTIPLE", bundle)
                } else if (fragment.eventViewModel.events.size >= 2) {
                    val eventsJson = fragment.eventListArg
                    if (eventsJson != null) {
                        val entities = fragment.eventViewModel
                        val decoded: Any? = Json.decodeFromString(
                            ListSerializer(EventEntity.serializer()).nullable,
                            eventsJson
                        )
                        val list = decoded as? List<*>

                        // A null or empty decoded list falls back to a default EventEntity, whose
                        // times then act as the base.
                        val base = list?.firstOrNull() as EventEntity? ?: EventEntity()

                        BitmapLoader.sortEvents(entities.events)
                        // For example, a base from 9:00 to 10:30 gives 5,400,000 ms, which is
                        // added to each new day's start.
                        val duration = base.endTime - base.startTime
                        DateUtils.toCalendar(base.startTime, base.isAllDay)
                        val daysCalendar = DateUtils.toCalendar(base.startTime, base.isAllDay)

                        // Keep the first event's time of day and duration on every selected day
                        val movedEvents = entities.events.map {
                            val cal = DateUtils.toCalendar(it.startTime, base.isAllDay)
                            // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so only the date
                            // changes and the base's time of day is kept; one calendar is reused,
                            // so each timeInMillis is read before the next set.
                            daysCalendar.set(cal.get(1), cal.get(2), cal.get(5))
                            val endTime = daysCalendar.timeInMillis + duration
                            base.copy(
                                null,
                                startTime = daysCalendar.timeInMillis,
                                endTime = endTime
                            )
                        }

                        val eventsList = movedEvents.toMutableList()
                        // The picked days are saved as new events; the event's own day already has it.
                        entities.viewModelScope.launch {
                            // Saving runs in the view model's scope, so it is not tied to the
                            // fragment that closes right after.
                            entities.eventRepository.addEvents(eventsList.filter { it.startTime != base.startTime })
                        }
                    }
                }
                FragmentNavigator.close(fragment)
                return Unit
            }
        }
    }
}
