/*
 * Handles values delivered to PasscodeFragment, with kind deciding how the value is read. Kind 0
 * ignores the value and shows the keyboard. Kind 1 treats the value as the Boolean result of a
 * passcode check. Any other kind treats it as an Int setup state and updates the titles, or
 * finishes setup on state 2. Both casts are unchecked, so a value of the wrong type throws
 * ClassCastException.
 */
package app.calendar.passcode

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.MyCalendarApplication
import com.fenbevik.my.calendar.views.setting.general.passcode.PasscodeFragment
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2

class PasscodeCallback(private val fragment: PasscodeFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind != 0) {
            if (kind != 1) {
                // Passcode setup state: 1 = confirm, 2 = saved, 3 = mismatch, anything else = initial entry
                val state = value as Int
                when (state) {
                    // This branch is listed first and covers everything outside 1..3. For example,
                    // state 0 or 4 shows the entry prompt. In Login mode the warning line is left
                    // empty.
                    !in 1..3 -> {
                        fragment.setTitles(fragment.getString(R.string.passcode_title_message),
                            if (fragment.passcodeState == "Login") "" else fragment.getString(R.string.warning_input_passcode))
                    }
                    1 -> {
                        fragment.setTitles(fragment.getString(R.string.confirm_passcode_title_message), "")
                    }
                    2 -> {
                        // Finishing setup logs the analytics event and hides the keyboard. It then
                        // passes a Bundle with EXTRA_KEY_PASSCODE_ENABLED set to true to d_2.r0
                        // under KEY_REQUEST_PASSCODE. Finally it posts PasscodeDelayedAction kind
                        // 1 on the main looper to run after 200 ms.
                        val analytics = fragment.firebaseAnalytics
                        val pair = AnalyticsEvent.EVENT_16
                        analytics.logEventOnce(pair, false)
                        fragment.toggleKeyboard(false)
                        val bundle2 = Bundle()
                        bundle2.putBoolean("EXTRA_KEY_PASSCODE_ENABLED", true)
                        d_2.r0(fragment, "KEY_REQUEST_PASSCODE", bundle2)
                        val action = PasscodeDelayedAction(fragment, 1)
                        Handler(Looper.getMainLooper()).postDelayed(action, 200)
                    }
                    3 -> {
                        fragment.setTitles(fragment.getString(R.string.passcode_title_message),
                            fragment.getString(R.string.warning_wrong_passcode))
                    }
                }
            } else {
                // Result of checking the entered passcode
                val state = value as Boolean
                if (state) {
                    fragment.toggleKeyboard(false)
                    // The activity is finished on every correct entry. If getActivity() returns
                    // null, finishing and the first-start check are both skipped.
                    fragment.getActivity()?.finish()
                    if (fragment.passcodeState == "Login") {
                        val app = fragment.getActivity()?.getApplication() as? MyCalendarApplication
                        // The first-start signal fires only once, because firstStart is cleared
                        // right after. It also needs Login mode and an application of type
                        // MyCalendarApplication.
                        if (app != null && app.firstStart) {
                            app.firstStartSignal.setValue(true)
                            app.firstStart = false
                        }
                    }
                } else {
                    // A wrong entry resets the titles to the entry prompt with the wrong-passcode
                    // warning.
                    val title = fragment.getString(R.string.passcode_title_message)
                    val message = fragment.getString(R.string.warning_wrong_passcode)
                    fragment.setTitles(title, message)
                }
            }
        } else {
            fragment.toggleKeyboard(true)
        }
    }
}
