package app.calendar.passcode

import com.fenbevik.my.calendar.views.setting.general.passcode.PasscodeFragment
import navigation.FragmentNavigator

/**
 * Runs after the new passcode was saved and its result sent (PasscodeCallback, kind 1): closes the
 * passcode page.
 */
class PasscodeDelayedAction(private val fragment: PasscodeFragment, private val kind: Int) : Runnable {
    override fun run() {
        FragmentNavigator.popSheet(fragment)
    }
}
