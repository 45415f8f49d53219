/*
 * Drives the calendar's search page under Robolectric, end to end. Each test launches the app
 * through AppLauncher and inserts events straight through the app's event repository. It then taps
 * the month toolbar's search icon and types into the search field. The search result is computed
 * off the main thread, so checks go through waitFor, which alternates real sleeps with advancing
 * the paused main looper until the list reaches the expected state. Fragments are located by
 * walking the whole fragment tree depth first, because the search page and the editor are not
 * top-level fragments of the activity.
 */
package com.fenbevik.my.calendar.views.month.search

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.AppComponent
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.MyCalendarApplication
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.input.InputEventFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchFragmentTest {
    /**
     * One hour in milliseconds; every event time below is an offset in these units from a single
     * start value.
     */
    private val hour = 3_600_000L
    /**
     * 7 × 24 × 3,600,000 = 604,800,000 ms. This is the spacing between occurrences of a
     * FREQ=WEEKLY rule, used to predict the tapped occurrence's start.
     */
    private val week = 7 * 24 * hour

    /**
     * Typed text finds the events whose title or note holds it, a weekly one once per occurrence,
     * in start order; a tapped occurrence opens in the editor at its own times.
     */
    @Test
    fun queryListsMatchesWithEachOccurrenceAndOpensTheTappedOne() {
        val activity = AppLauncher.launch()
        // Starting an hour after now places every event after the current time; all four times
        // derive from this one value.
        val start = System.currentTimeMillis() + hour
        // Only the first id is kept, the weekly event's, because that is the event the tapped row
        // must open. Dentist weekly and Dentist match by title, Gym only by its note, and Lunch by
        // neither.
        val weeklyId = store(
            EventEntity(title = "Dentist weekly", color = 1, startTime = start + 2 * hour, endTime = start + 3 * hour, rRuleRepeat = "FREQ=WEEKLY;COUNT=3"),
            EventEntity(title = "Dentist", color = 3, startTime = start, endTime = start + hour),
            EventEntity(title = "Gym", color = 2, startTime = start + hour, endTime = start + 2 * hour, note = "dentist after"),
            EventEntity(title = "Lunch", color = 2, startTime = start + 4 * hour, endTime = start + 5 * hour),
        ).first()
        val search = openSearch(activity)

        // The text has a trailing space and a lower-case d, while the titles hold "Dentist". The
        // expected five rows therefore rely on the search trimming the text and ignoring case.
        search.binding.edtSearch.setText("dent ")
        val list = search.binding.eventList
        // Five rows means Dentist, Gym and the three occurrences allowed by COUNT=3; waiting on
        // childCount waits for the rows to be laid out, not just for the data.
        waitFor { list.childCount == 5 }
        // The expected order is by start time: Dentist at start, Gym at start + 1 h, then the
        // weekly event at start + 2 h, + 1 week and + 2 weeks.
        assertEquals(
            listOf("Dentist", "Gym", "Dentist weekly", "Dentist weekly", "Dentist weekly"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title)!!.text.toString() })
        // Row 1 is Gym, which is listed only because its note holds the text, so its note view
        // must show that note.
        assertEquals("dentist after", list.getChildAt(1).findViewById<TextView>(R.id.tv_note)!!.text.toString())

        // Row 3 is the weekly event's second occurrence, which tells apart an editor opened at the
        // occurrence from one opened at the series start.
        tap(list.getChildAt(3).findViewById<View>(R.id.cl_item)!!)
        // Lets the navigation to the editor run on the main looper before the fragment tree is
        // searched.
        idle(500)
        val editor = find(activity) { it is InputEventFragment }!!
        val arguments = editor.requireArguments()
        assertEquals(weeklyId, arguments.getLong("EXTRA_KEY_EVENT_ID"))
        // start + 2 h + 604,800,000 ms is the second occurrence's own start, not the first
        // occurrence's start + 2 h.
        assertEquals(start + 2 * hour + week, arguments.getLong("EXTRA_KEY_START_TIME_MILLIS_EDIT_EVENT"))
        assertEquals("EditEvent", arguments.getString("EXTRA_KEY_GO_TO_SCREEN_EVENT_NAME"))
        assertTrue(arguments.getBoolean("KEY_IS_NAVIGATE_BY_SEARCH_SCREEN"))
    }

    /** An empty field lists nothing, nor does text that no event holds; the clear button empties the list. */
    @Test
    fun emptyOrUnmatchedQueryListsNothing() {
        val activity = AppLauncher.launch()
        val start = System.currentTimeMillis() + hour
        store(EventEntity(title = "Dentist", color = 3, startTime = start, endTime = start + hour))
        val search = openSearch(activity)
        val list = search.binding.eventList
        // Gives the page time to settle so that the empty-list check is not passing merely because
        // nothing has run yet.
        idle(500)
        // The adapter's count checks the data itself; childCount would be 0 for an empty list and
        // also for one not yet laid out.
        assertEquals(0, list.adapter!!.itemCount)

        search.binding.edtSearch.setText("dent")
        waitFor { list.adapter!!.itemCount == 1 }
        // Clearing must both empty the list and reset the field's text, both checked below.
        tap(search.binding.icClear)
        waitFor { list.adapter!!.itemCount == 0 }
        assertEquals("", search.binding.edtSearch.text.toString())

        // No event holds "swimming". The expected state equals the current one, so a fixed idle is
        // used because there is no change to wait for.
        search.binding.edtSearch.setText("swimming")
        idle(500)
        assertEquals(0, list.adapter!!.itemCount)
    }

    /**
     * Inserts through the app's own repository on the IO dispatcher and blocks until done. It
     * returns the new ids in argument order; the !! fails the test if an insert yields null.
     */
    private fun store(vararg events: EventEntity): List<Long> {
        val app = RuntimeEnvironment.getApplication() as MyCalendarApplication
        val repository = (app.getComponent() as AppComponent).createEventRepository()
        return runBlocking(Dispatchers.IO) { events.map { repository.insertEvent(it)!! } }
    }

    /** Taps the month screen's search icon and returns the search page the sheet shows. */
    private fun openSearch(activity: Activity): SearchFragment {
        // Lets the freshly launched month screen finish its pending main-thread work before its
        // toolbar icon is looked up.
        idle(500)
        tap(activity.findViewById<View>(R.id.tbMonth)!!.findViewById<View>(R.id.icon_search)!!)
        idle(500)
        // The cast throws if no SearchFragment is found, failing the test at this point.
        return find(activity) { it is SearchFragment } as SearchFragment
    }

    /**
     * Searches pre-order and depth first: each fragment is tested before its children, in fragment
     * manager order. The first match is returned, or null when nothing matches.
     */
    private fun find(activity: Activity, match: (Fragment) -> Boolean): Fragment? {
        fun search(fragments: List<Fragment>): Fragment? = fragments.firstNotNullOfOrNull { fragment ->
            fragment.takeIf(match) ?: search(fragment.childFragmentManager.fragments)
        }
        return search((activity as FragmentActivity).supportFragmentManager.fragments)
    }

    /** The search runs off the main thread: lets it finish and its result reach the list. */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 200 rounds of 20 ms real sleep plus 20 ms of looper time. That is at least four
        // seconds of wall time before the final assert reports the failure.
        repeat(200) {
            if (condition()) return
            // The real sleep lets the background search thread progress; the idle then runs
            // whatever it posted to the main looper, such as the adapter update.
            Thread.sleep(20)
            idle(20)
        }
        assertTrue("condition not met", condition())
    }

    /** Taps as a user does (the app's debounced taps count real time since the last accepted one). */
    private fun tap(view: View) = AppLauncher.tap(view)

    /**
     * Advances the paused main looper's clock by the given time, running every task that falls due
     * within it.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}
