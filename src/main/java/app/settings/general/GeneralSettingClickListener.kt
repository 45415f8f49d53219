/*
 * Runs the action for one item click on the general settings screen; the type fixed at
 * construction picks the action. Most types open a sub-screen through showFragment. The others
 * query purchases, open a day picker, request contacts permission, refresh events or close the
 * sheet. Type 9 shares the fragment's permissionRequested flag with GeneralSettingChangeListener,
 * and the type 5 picker passes its choice to that listener's type 17.
 */
package app.settings.general

import android.os.Bundle
import app.calendar.ui.CalendarViewModel
import com.fenbevik.my.calendar.views.setting.general.DayOffFragment
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment
import com.fenbevik.my.calendar.views.setting.general.TimeIntervalFragment
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventFragment
import com.fenbevik.my.calendar.views.setting.general.language.LanguageFragment
import com.fenbevik.my.calendar.views.setting.general.textsize.ChooseTextSizeFragment
import playbilling.BillingConnectionListener
import navigation.showFragment
import app.calendar.dialog.WheelPickerDialog
import torrilin.TorriLinFragment
import app.reminder.ReminderSettingFragment

/**
 * Handles item clicks on the general settings screen; [type] selects the clicked item.
 */
class GeneralSettingClickListener(
    private val fragment: GeneralSettingFragment, private val type: Int
) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                showFragment(fragment, ReminderSettingFragment(), null, 14)
            }

            1 -> {
                val billingUtils = fragment.billingUtils
                val client = billingUtils.billingClient
                // Both branches pass the value 2. The else branch wraps it in the connection listener
                // together with 5 and starts the connection.
                when (client.isReady) {
                    true -> {
                        billingUtils.queryPurchases(2)
                    }

                    else -> {
                        // Connect first; the listener continues with the same request once ready.
                        client.startConnection(
                            BillingConnectionListener(
                                billingUtils,
                                2,
                                5
                            )
                        )
                    }
                }
            }

            2 -> {
                showFragment(fragment, LanguageFragment(), null, 14)
            }

            3 -> {
                showFragment(fragment, DeleteEventFragment(), null, 14)
            }

            4 -> {
                showFragment(fragment, ChooseTextSizeFragment(), null, 14)
            }

            // The picker starts at showWeekNumbers minus one, which is the zero-based index of the
            // stored first day. Its callback forwards the picked index to change type 17, which
            // adds 1 back and saves it.
            5 -> {
                val tag = WheelPickerDialog(
                    fragment.getSettingsViewModel().dayOfWeekLabels,
                    fragment.getSettingsViewModel().showWeekNumbers.value - 1,
                    { GeneralSettingChangeListener(fragment, 17)(it) }
                )
                tag.show(fragment.childFragmentManager, tag.tag)
            }

            6 -> {
                // The action is recorded on the fragment before the permission request is made.
                fragment.contactPermissionAction = ContactPermissionAction.ClickItem
                fragment.requestContactsPermission()
            }

            7 -> {
                fragment.settingViewModel.refreshEvents()
            }

            8 -> {
                fragment.popSheet()
            }

            9 -> {
                // Set before TorriLinFragment opens; while it stays true, the change listener's
                // TorriLin branch opens nothing when the switch is turned on.
                fragment.permissionRequested = true
                showFragment(
                    fragment,
                    TorriLinFragment().apply { arguments = Bundle() },
                    null,
                    14
                )
            }

            10 -> {
                showFragment(fragment, DayOffFragment(), null, 14)
            }

            else -> {
                // Types 11 and above, and negative types, all open the time interval screen.
                showFragment(fragment, TimeIntervalFragment(), null, 14)
            }
        }
        return Unit
    }
}
