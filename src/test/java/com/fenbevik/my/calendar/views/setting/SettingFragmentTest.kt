/*
 * Checks the settings sheet opened by the month screen's right-hand toolbar icon. It covers that
 * each row pushes its page, that the delete-events pages remove stored events only for valid
 * choices, and that the analytics switch writes its preference. The sheet is found among the
 * children of the primary navigation fragment. Each later page is read as the last fragment in the
 * sheet's child fragment manager, so the tests rely on the newest page coming last. Events are
 * written and read through the app's event repository with runBlocking on the IO dispatcher, and
 * deletes are awaited with waitFor because they finish off the main thread.
 */
package com.fenbevik.my.calendar.views.setting

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.calendar.delete.DeleteEventViewModel
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.base.MainBottomSheet
import com.fenbevik.my.calendar.views.setting.backup.BackupFragment
import com.fenbevik.my.calendar.views.setting.design.DesignFragment
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment
import com.fenbevik.my.calendar.views.setting.general.appinfor.AppInforFragment
import app.subscription.SubscriptionPlanFragment
import app.di.AppComponent
import com.fenbevik.my.calendar.MyCalendarApplication
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.setting.general.appinfor.AnalyticFragment
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventByPeriod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingFragmentTest {

    /** The month screen's settings icon opens the settings sheet; each of its rows opens its page on it. */
    @Test
    fun settingsOpenFromTheMonthScreenAndEachRowOpensItsPage() {
        // Settings are reached through a FragmentActivity's support fragment manager, hence the
        // cast of the launched activity.
        val sheet = openSettings(AppLauncher.launch() as FragmentActivity)
        // single() fails the test if the sheet holds no SettingFragment or more than one.
        val rows = sheet.childFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding
        // Each row binding is paired with the class of the page it must open.
        val pages = listOf(
            rows.itCalendarGeneral to GeneralSettingFragment::class.java,
            rows.itTheme to DesignFragment::class.java,
            rows.itBackUp to BackupFragment::class.java,
            rows.itFAQ to WebViewFragment::class.java,
            rows.itInfo to AppInforFragment::class.java,
            rows.itSP03ChangePlan to SubscriptionPlanFragment::class.java,
        )
        for ((row, page) in pages) {
            tap(row)
            // The last fragment in the sheet's manager is the one most recently added, so it is
            // the page the row opened.
            assertEquals(page, sheet.childFragmentManager.fragments.last().javaClass)
            // Popping returns to the settings list before the next row is tapped. popBackStack is
            // asynchronous, so the idle that follows lets the pop actually run.
            sheet.childFragmentManager.popBackStack()
            idle()
        }
    }

    /** General settings → delete events → delete all: the stored events go. */
    @Test
    fun deleteAllRemovesEveryEvent() {
        val activity = AppLauncher.launch() as FragmentActivity
        // Two events, each one hour long and starting an hour from now.
        store(event("Dentist"), event("Swim"))
        val delete = openDeletePage(activity)
        // delete.view is the delete page's root view, so its rows are found there rather than in
        // the sheet.
        tap(delete.view.findViewById(R.id.tv_delete_all_event)!!)
        // Passes once the repository returns no events at all.
        waitFor { storedTitles().isEmpty() }
    }

    /**
     * The delete page's checks: with no colour chosen, Delete by colour asks nothing and deletes
     * nothing; a period whose end lies before its start deletes nothing, the period around the
     * event deletes it.
     */
    @Test
    fun deleteByColourNeedsAColourAndByPeriodNeedsAnOrderedPeriod() {
        val activity = AppLauncher.launch() as FragmentActivity
        store(event("Dentist"))
        val delete = openDeletePage(activity)
        // Opens the by-colour page. Its delete button, tapped next, is pressed without any colour
        // having been chosen.
        tap(delete.view.findViewById(R.id.is_delete_event_by_color)!!)
        // Remembers the latest dialog so that "asks nothing" can be checked as no new dialog
        // appearing.
        val dialogBefore = ShadowDialog.getLatestDialog()
        tap(delete.sheet.childFragmentManager.fragments.last().requireView().findViewById(R.id.tv_delete_by_period)!!)
        // The same instance means no dialog was shown by the tap.
        assertTrue(ShadowDialog.getLatestDialog() === dialogBefore)
        assertEquals(listOf("Dentist"), storedTitles())
        // Returns to the delete page so the by-period row can be tapped.
        delete.sheet.childFragmentManager.popBackStack()
        idle()

        tap(delete.view.findViewById(R.id.is_delete_event_by_period)!!)
        val period = delete.sheet.childFragmentManager.fragments.last() as DeleteEventByPeriod
        // The page's start and end are swapped so that the end precedes the start. The clones keep
        // the two Calendar fields as distinct objects after the swap.
        val yearStart = period.startDate.clone() as Calendar
        period.startDate = period.endDate.clone() as Calendar
        period.endDate = yearStart
        // Waiting for the page's view model to hold events ensures that nothing being deleted
        // comes from the order check, not from an empty read.
        waitForLoadedEvents(period)
        tap(period.requireView().findViewById(R.id.tv_delete_by_period)!!)
        assertEquals(listOf("Dentist"), storedTitles())

        // Opens a fresh by-period page whose unchanged default period must include the event an
        // hour from now.
        tap(delete.view.findViewById(R.id.is_delete_event_by_period)!!)
        val wholeYear = delete.sheet.childFragmentManager.fragments.last()
        waitForLoadedEvents(wholeYear)
        tap(wholeYear.requireView().findViewById(R.id.tv_delete_by_period)!!)
        waitFor { storedTitles().isEmpty() }
    }

    /** App info → analytics: switching sharing off stores the choice that the app's start reads; back shows the month grid again. */
    @Test
    fun analyticsSwitchStoresTheSharingChoiceAndBackShowsTheMonthGrid() {
        val activity = AppLauncher.launch() as FragmentActivity
        val sheet = openSettings(activity)
        tap(sheet.childFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding.itInfo)
        tap(sheet.childFragmentManager.fragments.last().requireView().findViewById(R.id.is_app_analytics)!!)
        val analytics = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<AnalyticFragment>().single()
        val switch = analytics.requireView().findViewById<View>(R.id.is_share_analytics)!!.findViewById<View>(R.id.sw_setting)!!
        tap(switch)
        assertFalse(analytics.preferenceStore.sharedPreferences.getBoolean("KEY_SHARE_ANALYTICS", true))

        tap(analytics.requireView().requireViewById<View>(R.id.tb_analytics).requireViewById(R.id.iv_left))
        assertTrue(AppLauncher.shownInWindow(activity.findViewById(R.id.vp_calendar)!!))
    }

    /**
     * Keeps the sheet together with the delete page's root, since the follow-up pages are pushed
     * onto the sheet.
     */
    private class DeletePage(val sheet: MainBottomSheet, val view: View)

    /** Settings → general → delete events. */
    private fun openDeletePage(activity: FragmentActivity): DeletePage {
        val sheet = openSettings(activity)
        tap(sheet.childFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding.itCalendarGeneral)
        /**
         * The general settings row bound as itemEventColor is the one that leads to the
         * delete-events page.
         */
        tap((sheet.childFragmentManager.fragments.last() as GeneralSettingFragment).binding.itemEventColor)
        return DeletePage(sheet, sheet.childFragmentManager.fragments.last().requireView())
    }

    private fun event(title: String): EventEntity {
        // 3,600,000 ms is one hour, so each event runs from one hour ahead to two hours ahead.
        val start = System.currentTimeMillis() + 3_600_000
        return EventEntity(title = title, color = 3, startTime = start, endTime = start + 3_600_000)
    }

    /**
     * Looks the repository up anew on each call through the application's component.
     */
    private fun repository() = ((RuntimeEnvironment.getApplication() as MyCalendarApplication).getComponent() as AppComponent).createEventRepository()

    /**
     * Blocks until every insert is done; the returned ids are not needed here.
     */
    private fun store(vararg events: EventEntity) = runBlocking(Dispatchers.IO) { events.forEach { repository().insertEvent(it) } }

    /**
     * Reads every stored event on the IO dispatcher and keeps only the titles.
     */
    private fun storedTitles() = runBlocking(Dispatchers.IO) { repository().getAllEvents().map { it.title } }

    /** The period page deletes from the events its view model has read; under load that read comes late. */
    private fun waitForLoadedEvents(page: Fragment) = waitFor { ViewModelProvider(page)[DeleteEventViewModel::class.java].events.isNotEmpty() }

    /** The deletes run off the main thread: lets them finish. */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 200 rounds of 50 ms real sleep plus one second of looper time before the final
        // assert reports the failure.
        repeat(200) {
            if (condition()) return
            Thread.sleep(50)
            idle()
        }
        // One last check after the loop, so a condition met on the final round still passes.
        assertTrue("condition not met", condition())
    }

    /**
     * The right-hand toolbar icon opens the sheet; single() fails if the navigation host holds no
     * MainBottomSheet or several.
     */
    private fun openSettings(activity: FragmentActivity): MainBottomSheet {
        tap(activity.findViewById(R.id.icon_right)!!)
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        return host.childFragmentManager.fragments.filterIsInstance<MainBottomSheet>().single()
    }

    /** Taps as a user does, past the rows' debounce (up to 1 s), and lets the page transaction run. */
    private fun tap(view: View) {
        // 1050 ms of real time exceeds the rows' debounce of up to one second, so each tap is
        // accepted.
        AppLauncher.tap(view, 1050)
        idle()
    }

    /**
     * One second of looper time is enough for the fragment transaction a tap starts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
