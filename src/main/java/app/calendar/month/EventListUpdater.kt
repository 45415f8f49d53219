/*
 * Merges a week row's built multi-day event rows with newly loaded events and sends the result to
 * one row of the month list. Under a lock on the shared view model, it reads and sorts the entries
 * stored for dayMillis. It then groups all entries by start column, adjusts their row numbers and
 * sorts them. The finished list goes to loadRowEvents inside the fragment's view lifecycle scope.
 */
package app.calendar.month

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.r_2
import app.ads.BitmapLoader
import app.analytics.CalendarUtils
import app.calendar.data.EventEntry
import kotlinx.coroutines.launch

internal class EventListUpdater(
    private val fragment: MultipleMonthFragment,
    private val dayMillis: Long,
    private val rowIndex: Int,
) : (List<EventEntry>) -> Unit {
    override fun invoke(events: List<EventEntry>) {
        val eventViewModel = fragment.eventViewModel
        val ctx = fragment.requireContext()
        // The dayMap list is sorted in place while locked. Code that synchronizes on the same view
        // model therefore cannot change it meanwhile. A missing day gives an empty list, so no
        // rows are built.
        val rowEntries = synchronized(eventViewModel) {
            val eventEntries = eventViewModel.dayMap[dayMillis] ?: mutableListOf()
            BitmapLoader.sortEvents(eventEntries)
            CalendarUtils.buildEventRows(eventEntries, ctx, dayMillis, eventViewModel.host)
        }
        // The flag lets the grouping below tell built entries apart from incoming events.
        rowEntries.forEach { it.isCopiedMultiEvent = true }
        val mergedEntries = rowEntries + events

        val groups = mergedEntries.groupBy { it.startAtColumn }
        val isCopied =
            groups.any { it.value.any { it.isCopiedMultiEvent == true } }
        val isPortrait = groups.any { it.value.any { it.lengthLabel > 1 } }
        // If any entry has lengthLabel 2, every non-copied entry moves down one row. If no
        // lengthLabel exceeds 1, the rows in each column group are renumbered 0, 1, 2, with built
        // entries first.
        if (isCopied && isPortrait) {
            // Push incoming events below the copied multi-day events
            groups.forEach {
                it.value.forEach {
                    if (it.isCopiedMultiEvent != true)
                        it.row += 1
                }
            }
        } else if (isCopied) {
            groups.forEach {
                it.value.forEachIndexed { index, item ->
                    item.row = index
                }
            }
        }

        // The row changes above were made on the entries themselves, so this sorted list carries
        // them.
        val parseEventData = mergedEntries.sortedWith(r_2(8))

        fragment.viewLifecycleOwner.lifecycleScope.launch {
            loadRowEvents(fragment, rowIndex, parseEventData)
        }
    }
}
