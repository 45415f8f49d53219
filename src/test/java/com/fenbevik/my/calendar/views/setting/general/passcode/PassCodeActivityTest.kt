/*
 * Runs the passcode flow end to end under Robolectric: from the month toolbar into general
 * settings, switching the passcode on, typing the code twice, then sending the main activity to
 * the background and back to see whether a PassCodeActivity is started. comeBack pauses and stops
 * the main controller, restarts and resumes it, then drains every activity the application
 * recorded as started and builds the lock from the first PassCodeActivity intent. Fragments are
 * found by a depth-first search through child fragment managers, since the settings pages sit
 * inside nested managers. Every tap and typed code idles the main looper, so the app's delayed
 * reactions run before the assertions.
 */
package com.fenbevik.my.calendar.views.setting.general.passcode

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.MyCalendarApplication
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PassCodeActivityTest {
    /**
     * The passcode row sets a code (typed twice); back from the background the lock shows, refuses
     * a wrong code and opens on the right one; switched off, no lock shows on the next return.
     */
    @Test
    fun setCodeLocksOnReturnUntilTypedAndClearingRemovesTheLock() {
        val main = AppLauncher.launchController(withProviders = true)
        val activity = main.get() as FragmentActivity
        val app = RuntimeEnvironment.getApplication() as MyCalendarApplication
        // Lets the first layout and posted start-up work finish before the toolbar's icon is
        // looked up.
        idle(500)
        tap(activity.findViewById<View>(R.id.tbMonth)!!.findViewById<View>(R.id.icon_right)!!)
        // The settings page is matched by its simple class name, as the class is not imported
        // here.
        tap(find(activity) { it.javaClass.simpleName == "SettingFragment" }!!.requireView()
            .findViewById<View>(R.id.is_general_setting)!!)
        val passcodeSwitch = find(activity) { it is GeneralSettingFragment }!!.requireView()
            .findViewById<View>(R.id.is_passcode)!!.findViewById<CompoundButton>(R.id.sw_setting)!!

        tap(passcodeSwitch)
        val setPage = find(activity) { it is PasscodeFragment } as PasscodeFragment
        // The first entry only moves the page to its confirm step; nothing is stored until the
        // second matching entry.
        type(setPage, "1234")
        assertEquals(app.getString(R.string.confirm_passcode_title_message), setPage.binding.tvTitle.text.toString())
        type(setPage, "1234")
        // The code is read from the application's shared preferences store; a match closes the set
        // page, so the search below finds none.
        assertEquals("1234", app.sharePreferenceStore.sharedPreferences.getString("KEY_PASS_CODE", ""))
        assertNull(find(activity) { it is PasscodeFragment })
        assertTrue(passcodeSwitch.isChecked)

        val lock = comeBack(main, app)!!
        val lockPage = lock.get().supportFragmentManager.fragments.single() as PasscodeFragment
        // A wrong code shows the warning and keeps the lock activity open; only the right code
        // below finishes it.
        type(lockPage, "0000")
        assertEquals(app.getString(R.string.warning_wrong_passcode), lockPage.binding.tvSubTitle.text.toString())
        assertFalse(lock.get().isFinishing)
        type(lockPage, "1234")
        assertTrue(lock.get().isFinishing)
        // The lock is torn down by hand, as it was built outside the main controller.
        lock.pause().stop().destroy()

        // A second tap on the same switch turns the passcode off; the stored value becomes an
        // empty string, which getString's null default shows is still present.
        tap(passcodeSwitch)
        assertEquals("", app.sharePreferenceStore.sharedPreferences.getString("KEY_PASS_CODE", null))
        assertNull(comeBack(main, app))
        main.pause().stop()
        idle(1000)
    }

    /** Takes the app to the background and back (restart starts the activity too); returns the lock it starts, if any. */
    private fun comeBack(main: ActivityController<out Activity>, app: MyCalendarApplication): ActivityController<PassCodeActivity>? {
        main.pause().stop()
        idle(1000)
        main.restart().resume()
        idle(500)
        // generateSequence stops at the first null, so this empties the application's queue of
        // started activities, including any left from earlier steps.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val intent: Intent = started.firstOrNull { it.component?.className == PassCodeActivity::class.java.name } ?: return null
        // setup() takes the lock through create, start and resume, so its passcode page exists
        // when the caller reads it.
        return Robolectric.buildActivity(PassCodeActivity::class.java, intent).setup().also { idle(500) }
    }

    /** Taps as a user does (the app's debounced taps count real time since the last accepted one). */
    private fun tap(view: View) {
        AppLauncher.tap(view)
        idle(500)
    }

    /** Types the digits one by one; the screen reacts after its 200 ms pause. */
    private fun type(page: PasscodeFragment, digits: String) {
        // Appending one digit at a time gives the field's listeners four separate changes, as
        // typing on a keypad would.
        digits.forEach { page.binding.edtPasscode.append(it.toString()) }
        idle(500)
    }

    private fun find(activity: FragmentActivity, match: (Fragment) -> Boolean): Fragment? {
        // Depth-first with parents before children; the first match in fragment order is returned,
        // or null when nothing matches.
        fun search(fragments: List<Fragment>): Fragment? = fragments.firstNotNullOfOrNull { fragment ->
            fragment.takeIf(match) ?: search(fragment.childFragmentManager.fragments)
        }
        return search(activity.supportFragmentManager.fragments)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}
