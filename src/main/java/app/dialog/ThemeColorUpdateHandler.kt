/*
 * Applies callback results to four fragment types, chosen by kind. Kind 0 writes an edited
 * EventColor back into ThemeColorFragment's color list at position. It then refreshes that row and
 * saves the whole list as JSON in shared preferences. Other kinds take a list of events and,
 * inside a coroutine launched on y0_2.g(...), hand it to the fragment's adapter for the row at
 * position.
 */
package app.dialog

import androidx.lifecycle.y0_2
import app.calendar.data.EventEntry
import app.calendar.base.ThemedBaseFragment
import app.calendar.month.MultipleMonthFragment
import app.calendar.ui.DayDetailFragment
import app.calendar.ui.MonthEventsFragment
import json.JsonCodec
import com.fenbevik.my.calendar.arch.model.EventColor
import com.fenbevik.my.calendar.views.input.color.ThemeColorFragment
import functions.Callback
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.coroutines.launch

class ThemeColorUpdateHandler(
    private val fragment: ThemedBaseFragment,
    private val position: Int,
    private val kind: Int,
) : Callback {

    override fun invoke(value: Any?): Any {
        val fragment = fragment
        when (kind) {
            0 -> {
                val themeColorFragment = fragment as ThemeColorFragment
                val eventColor = value as EventColor
                // The items list must be an ArrayList, and position must lie inside it or removeAt
                // throws IndexOutOfBoundsException; removing then inserting keeps the size
                // unchanged.
                val adapter = themeColorFragment.colorSettingAdapter
                (adapter.items as ArrayList<EventColor>).removeAt(position)
                (adapter.items as ArrayList<EventColor>).add(position, eventColor)
                // Only the edited row is rebound, with false as its payload.
                adapter.notifyItemChanged(position, false)
                val pref = themeColorFragment.pref
                val eventColors = themeColorFragment.colorSettingAdapter.items as ArrayList<EventColor>
                val editor = pref.prefs.edit()
                // The list is encoded after the replacement, so the saved JSON includes the edit;
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.putString(
                    "KEY_LIST_COLOR_EVENT_ALL",
                    JsonCodec.instance.encode(ListSerializer(EventColor.serializer()), eventColors)
                ).apply()
            }

            1 -> {
                val monthFragment = fragment as MultipleMonthFragment
                val events = value as List<*>
                val viewLifecycleOwner = monthFragment.viewLifecycleOwner
                // Built from the view lifecycle owner rather than the fragment itself, unlike the
                // two branches below. Each branch hands the row's events to the page's MonthListAdapter.
                y0_2.g(viewLifecycleOwner).launch {
                    // The cast to List<EventEntry> is unchecked, so a wrong element type fails
                    // only when the adapter reads it; a null adapter skips the update.
                    monthFragment.adapter?.setEvents(position, events as List<EventEntry>)
                }
            }

            2 -> {
                val monthEventsFragment = fragment as MonthEventsFragment
                val events = value as List<*>
                y0_2.g(monthEventsFragment).launchWhenStarted { monthEventsFragment.monthAdapter?.setEvents(position, events as List<EventEntry>) }
            }

            else -> {

                val dayDetailFragment = fragment as DayDetailFragment
                val events = value as List<*>
                y0_2.g(dayDetailFragment).launchWhenStarted { dayDetailFragment.adapter?.setEvents(position, events as List<EventEntry>) }
            }
        }

        return (kotlin.Unit)
    }
}
