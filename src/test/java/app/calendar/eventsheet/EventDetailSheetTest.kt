/*
 * Drives the event-detail sheet end to end under Robolectric. openSheet stores one event through
 * the repository, launches the app, picks today's page on the month screen, taps the first row of
 * that day's list, and returns the one EventDetailBottomSheet among the fragments. One test
 * deletes the event through the confirm dialog, then checks the repository, the month grid and the
 * fragment list. The other edits the event in InputEventFragment and checks that the stored title
 * changed under the same id. Both fields are set by openSheet, so each test calls it first, and
 * idle() follows every step that starts background or posted work.
 */
package app.calendar.eventsheet

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.calendar.ui.MonthEventsFragment
import app.di.AppComponent
import app.cache.sync.TaggedHolder
import com.fenbevik.minimal.calendar.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

/** The event-detail sheet, opened from the month screen's day list. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventDetailSheetTest {
    /** Runs the main looper while the repository's background work (Room, IO) catches up. */
    private fun idle() = repeat(8) {
        // The real sleep gives the IO threads time to finish, and idling the looper then runs what
        // they posted to the main thread. Eight rounds wait about 0.8 s of wall time and advance
        // the looper by 4 s.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * Set by openSheet; it inserts the event before launch and reads the stored events back after
     * the UI has acted.
     */
    private lateinit var repository: TaggedHolder
    /**
     * Lateinit and set only in openSheet, so fragments() fails if it is called before openSheet.
     */
    private lateinit var activity: FragmentActivity
    /**
     * The tests filter this by type and call single() on it, so it must hold exactly one fragment
     * of the wanted kind.
     */
    private fun fragments() = AppLauncher.fragments(activity.supportFragmentManager)

    /** Stores "Dentist" today at 10:00 in Main Street, starts the app and taps the event in the picked day's list. */
    private fun openSheet(): EventDetailBottomSheet {
        // Midnight today in the default time zone: zeroing hour, minute, second and millisecond
        // turns 14:35:12.250 into 00:00:00.000 of the same date.
        val day = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        // Ten hours of 3,600,000 ms puts the start at 10:00 local time, which the first test looks
        // for on tvTimeStart; the end is one hour later.
        val start = day + 10 * 3_600_000L
        repository = AppComponent(AppLauncher.application()).createEventRepository()
        // runBlocking waits for the insert on the IO dispatcher, so the event is stored before the
        // app starts and loads the day.
        runBlocking(Dispatchers.IO) { repository.insertEvent(EventEntity(title = "Dentist", startTime = start, endTime = start + 3_600_000L, place = "Main Street")) }
        activity = AppLauncher.launch() as FragmentActivity
        idle()
        val page = AppLauncher.pickDay(fragments(), day)
        idle()
        // rv_event lists the picked day's events, and only one event is stored, so position 0 is
        // that event.
        val list = page.requireView().requireViewById<RecyclerView>(R.id.rv_event)
        // The tap goes to the row's cl_content child. The !! fails if row 0 has not been laid out
        // yet, which is why idle() runs first.
        AppLauncher.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.cl_content))
        idle()
        // single() fails if the tap opened no sheet or more than one.
        return fragments().filterIsInstance<EventDetailBottomSheet>().single()
    }

    @Test
    fun aDayListEventOpensInTheSheetWithItsDetailsAndItsDeleteRemovesIt() {
        val sheet = openSheet()
        assertEquals("Dentist", sheet.binding.tvTitle.text.toString())
        // The first argument is the failure message, so a mismatch prints the shown text; only the
        // 10:00 prefix must match.
        assertTrue(sheet.binding.tvTimeStart.text.toString(), sheet.binding.tvTimeStart.text.startsWith("10:00"))
        assertEquals("Main Street", sheet.binding.tvLocationValue.text.toString())

        // Delete asks for confirmation first: the latest dialog is the AlertDialog that delete
        // shows, and its positive button confirms.
        AppLauncher.tap(sheet.binding.clDelete)
        AppLauncher.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        idle()

        assertEquals(emptyList<EventEntity>(), runBlocking(Dispatchers.IO) { repository.getAllEvents() })
        // Gathers every event title from every month row of every MonthEventsFragment adapter; a
        // null adapter counts as no months.
        val gridTitles = fragments().filterIsInstance<MonthEventsFragment>().flatMap { it.monthAdapter?.months.orEmpty() }.flatMap { it.events }.map { it.title }
        assertTrue(gridTitles.toString(), "Dentist" !in gridTitles)
        assertTrue(fragments().none { it is EventDetailBottomSheet })
    }

    @Test
    fun theSheetsEditOpensTheEditorOnTheEventAndSavesTheChange() {
        val sheet = openSheet()
        // The id is read before editing so the final check can tell an update of this row apart
        // from a new insert.
        val id = runBlocking(Dispatchers.IO) { repository.getAllEvents() }.single().id
        AppLauncher.tap(sheet.binding.clEdit)
        idle()
        val editor = fragments().filterIsInstance<InputEventFragment>().single()
        assertEquals("Dentist", editor.binding.edtTitle.text.toString())
        editor.binding.edtTitle.setText("Dentist at 10")
        AppLauncher.tap(editor.binding.btnDone)
        idle()

        // Pairing id with title needs exactly one row that keeps the old id: a second row or a new
        // id makes the lists differ.
        assertEquals(listOf(id to "Dentist at 10"), runBlocking(Dispatchers.IO) { repository.getAllEvents() }.map { it.id to it.title })
        assertTrue(fragments().none { it is EventDetailBottomSheet || it is InputEventFragment })
    }
}
