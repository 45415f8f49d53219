/*
 * Drives the reminder settings through the real navigation. Each test marks the tutorial done in
 * the prefs, launches MainActivity, and taps from the calendar toolbar's right icon into settings,
 * then general, then reminders. The first two tests open the same-day summary's popup and pick
 * rows. They check the AlarmManager shadow's scheduled alarms, or the stored time and picker mode.
 * The third picks a default reminder, saves an event that arrives through an insert intent, and
 * waits for that event's alarm. find and all walk every fragment manager depth first, so fragments
 * nested in child managers are found, and tapPopupRow clicks through the latest ListPopupWindow.
 */
package app.reminder

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import appmodel.TimeNotification
import com.fenbevik.my.calendar.views.input.InputEventFragment
import com.fenbevik.my.calendar.views.setting.general.notification.NotificationFragment
import org.robolectric.shadows.ShadowAlarmManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.calendar.util.DateUtils
import app.di.AppComponent
import com.fenbevik.minimal.calendar.R
import com.google.android.material.timepicker.MaterialTimePicker
import com.fenbevik.my.calendar.views.main.MainActivity
import com.fenbevik.my.calendar.views.setting.SettingFragment
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReminderSettingFragmentTest {
    /** Settings, general, reminders: choosing 07:00 for today's summary arms it at 07:00; choosing "None" cancels it. */
    @Test
    fun choosingASummaryTimeArmsItAndNoneCancelsIt() {
        val app = AppLauncher.application()
        (DateUtils.getEntryPoint(app) as AppComponent).createPrefsStore().prefs.edit().putBoolean("KEY_IS_DONE_TUTORIAL", true).commit()
        // The tutorial flag was committed just before this, so the app starts past its first-start
        // tutorial.
        val activity = AppLauncher.launch() as MainActivity
        // The toolbar's right icon opens SettingFragment; each later find walks the nested
        // managers for the newly shown screen.
        tap(activity.getCalendarFragment()!!.binding.toolbar.findViewById<View>(R.id.icon_right)!!)
        tap(find<SettingFragment>(activity.supportFragmentManager)!!.binding.itCalendarGeneral)
        tap(find<GeneralSettingFragment>(activity.supportFragmentManager)!!.binding.itemAddTodayEvent)
        val sameDay = find<ReminderSettingFragment>(activity.supportFragmentManager)!!.binding.layoutSameDayNotify
        // The shadow exposes what the app has scheduled, so arming and cancelling can be checked
        // without real alarms.
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        tap(sameDay)
        tapPopupRow(1)
        // single() requires exactly one alarm after picking the 07:00 row.
        val alarm = alarms.scheduledAlarms.single()
        // The alarm's PendingIntent carries its extras in a bundle, and the summary type there
        // must be SAME_DAY.
        assertEquals("SAME_DAY", shadowOf(alarm.operation!!).savedIntent.getBundleExtra("BUNDLE_EVENT_ALERT")!!.getString("EXTRA_DAILY_SUMMARY_TYPE"))
        // The trigger time is read in the default time zone, which is the zone the 07:00 check
        // uses.
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, at.get(Calendar.MINUTE))

        tap(sameDay)
        tapPopupRow(0)
        // Picking the "None" row must leave no alarm scheduled at all.
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    /** The same-day summary's "Custom time" row opens the time picker; the clock mode chosen there and 06:30 are kept. */
    @Test
    fun customSummaryTimeIsPickedAndThePickerModeKept() {
        val prefs = (DateUtils.getEntryPoint(AppLauncher.application()) as AppComponent).createPrefsStore().prefs
        prefs.edit().putBoolean("KEY_IS_DONE_TUTORIAL", true).commit()
        val activity = AppLauncher.launch() as MainActivity
        tap(activity.getCalendarFragment()!!.binding.toolbar.findViewById<View>(R.id.icon_right)!!)
        tap(find<SettingFragment>(activity.supportFragmentManager)!!.binding.itCalendarGeneral)
        tap(find<GeneralSettingFragment>(activity.supportFragmentManager)!!.binding.itemAddTodayEvent)
        tap(find<ReminderSettingFragment>(activity.supportFragmentManager)!!.binding.layoutSameDayNotify)
        // Row 4 is the "Custom time" entry, which opens the MaterialTimePicker found below by its
        // tag.
        tapPopupRow(4)

        val picker = activity.supportFragmentManager.findFragmentByTag("MATERIAL_TIME_PICKER_TAG") as MaterialTimePicker
        // The mode button switches the picker's input mode; the test expects clock mode to be
        // stored after this tap.
        tap(picker.requireView().requireViewById(com.google.android.material.R.id.material_timepicker_mode_button))
        picker.setHour(6)
        picker.setMinute(30)
        tap(picker.requireView().requireViewById(com.google.android.material.R.id.material_timepicker_ok_button))
        // The time is stored as a zero-padded "HH:mm" string.
        assertEquals("06:30", prefs.getString("KEY_DAILY_SUMMARY_SAME_DAY", null))
        // The default of 1 differs from INPUT_MODE_CLOCK (0), so a missing key fails this check.
        assertEquals(MaterialTimePicker.INPUT_MODE_CLOCK, prefs.getInt("KEY_INPUT_MODE_TIME_PICKER", 1))
    }

    /**
     * With alarms allowed, ticking "15 minutes" on the default-reminder screen (reminder settings)
     * gives the next new event, here one another app adds, that reminder: saving it arms its alarm.
     */
    @Test
    fun defaultReminderChosenInSettingsIsArmedWhenANewEventIsSaved() {
        val app = AppLauncher.application()
        val component = DateUtils.getEntryPoint(app) as AppComponent
        component.createPrefsStore().prefs.edit().putBoolean("KEY_IS_DONE_TUTORIAL", true).commit()
        // Lets the app's exact-alarm check pass, so saving the event can arm its reminder.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val activity = AppLauncher.launch() as MainActivity
        tap(activity.getCalendarFragment()!!.binding.toolbar.findViewById<View>(R.id.icon_right)!!)
        tap(find<SettingFragment>(activity.supportFragmentManager)!!.binding.itCalendarGeneral)
        tap(find<GeneralSettingFragment>(activity.supportFragmentManager)!!.binding.itemAddTodayEvent)
        // The daily-summary settings row opens NotificationFragment, whose rv_choose_tick list
        // holds the reminder options.
        tap(find<ReminderSettingFragment>(activity.supportFragmentManager)!!.binding.layoutDailySummarySettings)
        val picker = find<NotificationFragment>(activity.supportFragmentManager)!!.requireView()
        val list = picker.findViewById<RecyclerView>(R.id.rv_choose_tick)!!
        // Row 0 is the header; the options follow in TimeNotification's order (its taps are debounced for a second).
        Thread.sleep(1000)
        // The header sits at position 0, so each option's adapter position is its ordinal plus
        // one.
        tap(list.findViewHolderForAdapterPosition(1 + TimeNotification.MINUTES_15.ordinal)!!.itemView.findViewById<View>(R.id.cl_choose_tick)!!)
        tap(picker.findViewById<View>(R.id.tb_choose_tick)!!.findViewById<View>(R.id.iv_left)!!)

        // Now, floored to the whole minute, plus 1,440 minutes: 12:34:56 today becomes 12:34:00
        // tomorrow. The event and its reminder are then both in the future.
        val begin = (System.currentTimeMillis() / 60_000L + 24 * 60) * 60_000L
        // An ACTION_INSERT intent with the event MIME type and CalendarContract extras, aimed at
        // MainActivity by class name, opens the editor prefilled with a one-hour event.
        val editor = AppLauncher.launch(Intent(Intent.ACTION_INSERT).setClassName(app, MainActivity::class.java.name)
            .setType("vnd.android.cursor.item/event").putExtra(CalendarContract.Events.TITLE, "Flight")
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin).putExtra(CalendarContract.EXTRA_EVENT_END_TIME, begin + 3_600_000L))
        tap(find<InputEventFragment>((editor as MainActivity).supportFragmentManager)!!.binding.btnDone)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Saving and arming finish asynchronously, so this polls for up to 5 s of wall time,
        // idling the main looper every 20 ms.
        val deadline = System.currentTimeMillis() + 5000
        while (alarms.scheduledAlarms.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }
        // 15 minutes is 900,000 ms, so the one alarm must fire at begin minus 15 minutes.
        assertEquals(begin - 900_000L, alarms.scheduledAlarms.single().triggerAtTime)
    }

    private fun tap(view: View) = AppLauncher.tap(view)

    /** Taps row [position] of the open popup list: the row must be shown; a list row's tap reaches the list's item click. */
    private fun tapPopupRow(position: Int) {
        val list = shadowOf(AppLauncher.application()).latestListPopupWindow.listView!!
        // getChildAt indexes the visible children, which match adapter positions only while the
        // list is scrolled to its top.
        val row = list.getChildAt(position)
        check(AppLauncher.shownInWindow(row)) { "Popup row $position is not shown inside its window" }
        // performItemClick calls the list's OnItemClickListener, which a plain click on the row
        // view would not reach.
        list.performItemClick(row, position, list.adapter.getItemId(position))
        // Runs the work the click posted to the main thread before the test checks its effect.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the first fragment of type T in depth-first order, or null if there is none.
     */
    private inline fun <reified T : Fragment> find(manager: FragmentManager): T? = all(manager).firstNotNullOfOrNull { it as? T }

    /**
     * Lists each fragment ahead of the fragments in its child manager, recursively, so nested
     * screens are included.
     */
    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
