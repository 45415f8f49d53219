/*
 * Sends a system back press to one of several screens. The constructor used fixes an integer kind
 * and a target object, and handleOnBackPressed casts the target to the type that kind expects,
 * then calls its close or pop logic. Target and kind never change after construction. A wrong
 * pairing therefore fails with ClassCastException only when back is pressed, not when the callback
 * is built.
 */
package app.calendar.input

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.calendar.base.ThemedBaseFragment
import com.fenbevik.my.calendar.views.base.MainBottomSheet
import com.fenbevik.my.calendar.views.calendarwidget.settingWidget.WidgetSettingActivity
import com.fenbevik.my.calendar.views.input.InputEventFragment
import com.fenbevik.my.calendar.views.main.MainActivity
import com.fenbevik.my.calendar.views.month.search.SearchFragment
import app.analytics.CloseSource

/**
 * Back press callback whose action depends on [kind] and the type of [target].
 */
class InputEventBackPressCallback private constructor(
    val target: Any,
    val kind: Int,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {
    constructor(target: Any, kind: Int) : this(target, kind, true)
    /**
     * Kind 4 starts disabled, so it handles no back press until its isEnabled is set to true.
     */
    constructor(target: NavController) : this(target, 4, false)

    /** Kind 1: runs [onBackPressed] with this callback, as androidx's addCallback lambda does. */
    constructor(onBackPressed: (OnBackPressedCallback) -> Unit) : this(onBackPressed, 1, true)

    override fun handleOnBackPressed() {
        val i = kind
        val fragment = target
        when (i) {
            0 -> {
                val inputEventFragment: InputEventFragment = fragment as InputEventFragment
                // The discard prompt needs both buttons enabled. Otherwise the press is used up
                // and nothing happens, because an enabled callback keeps the press from reaching
                // other handlers.
                if (inputEventFragment.binding.ivClose.isEnabled && inputEventFragment.binding.btnSave.isEnabled) {
                    inputEventFragment.confirmDiscard()
                }
            }

            1 -> {
                (fragment as (OnBackPressedCallback) -> Unit).invoke(this)
            }

            2 -> {
                val mainActivity: MainActivity = fragment as MainActivity
                // A false result from handleBackPress means the activity did not use the press, so
                // every activity of this affinity below it in the task is finished.
                if (!mainActivity.handleBackPress()) {
                    mainActivity.finishAffinity()
                }
            }

            3 -> {
                val searchFragment: SearchFragment = fragment as SearchFragment
                searchFragment.hideKeyboardAndClose()
            }

            4 -> {
                val controller: NavController = fragment as NavController
                // An empty back stack makes the press do nothing. Otherwise the current
                // destination is popped inclusively without saving state, and the !! throws if
                // currentDestination is null.
                if (!controller.currentBackStack.value.isEmpty()) {
                    val destination: NavDestination = controller.currentDestination!!
                    // popBackStack pops and then tells the destination listeners.
                    controller.popBackStack(destination.id, true, false)
                }
            }

            5 -> {
                val mainBottomSheet: MainBottomSheet = fragment as MainBottomSheet
                // sheetState is set before any branch runs, so it holds SYSTEM_BACK whether the
                // sheet closes or only drops a page.
                mainBottomSheet.sheetState = CloseSource.SYSTEM_BACK
                val lastOrNull: Fragment? =
                    mainBottomSheet.childFragmentManager.fragments.lastOrNull()
                val themedFragment = lastOrNull as? ThemedBaseFragment
                if (themedFragment != null) {
                    themedFragment.popSheet()
                } else if (mainBottomSheet.childFragmentManager.backStackEntryCount <= 1) {
                    // Reached only when the last child is not a ThemedBaseFragment. A count of 1
                    // or 0 closes the sheet, while a count of 3 falls to the else and pops to 2.
                    mainBottomSheet.closeSheet()
                } else {
                    mainBottomSheet.childFragmentManager.popBackStack()
                }
            }

            else -> {
                // Every kind outside 0 to 5, such as 6 or -1, lands here, and its target must be a
                // WidgetSettingActivity.
                val widgetSettingActivity: WidgetSettingActivity = fragment as WidgetSettingActivity
                widgetSettingActivity.finishAndRemoveTask()
            }
        }
    }
}
