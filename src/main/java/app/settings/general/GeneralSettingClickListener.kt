package app.settings.general

import android.os.Bundle
import calendar.CalendarViewModel
import com.fenbevik.my.calendar.views.setting.general.DayOffFragment
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment
import com.fenbevik.my.calendar.views.setting.general.TimeIntervalFragment
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventFragment
import com.fenbevik.my.calendar.views.setting.general.language.LanguageFragment
import com.fenbevik.my.calendar.views.setting.general.textsize.ChooseTextSizeFragment
import d9.c_2
import d9.i0_2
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
    /**
     * Always returns Unit.
     */
    override fun invoke(): Any {
        when (type) {
            0 -> {
                showFragment(fragment, ReminderSettingFragment(), null, 14)
            }

            1 -> {
                val billingUtils = fragment.billingUtils
                // The cast throws ClassCastException if holder is not a c_2.
                val client = billingUtils.holder as c_2
                // Both branches pass the value 2. The else branch wraps it in i0_2 together with 5
                // and hands it to client.h.
                when (client.E()) {
                    true -> {
                        billingUtils.onPurchaseStateChanged(2)
                    }

                    else -> {
                        // Connect first; the listener continues with the same request once ready.
                        client.h(
                            i0_2(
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

            5 -> {
                // The picker preselects the zero-based index, which is the stored one-based value
                // minus 1. Change type 17 adds the 1 back when saving.
                val tag = WheelPickerDialog(
                    fragment.getSettingsViewModel().dayOfWeekLabels,
                    fragment.getSettingsViewModel().showWeekNumbers.value - 1,
                    GeneralSettingChangeListener(fragment, 17)
                )
                tag.show(fragment.childFragmentManager, tag.tag)
            }

            6 -> {
                // The action is set before the request so it is already in place when the
                // permission result is handled.
                fragment.contactPermissionAction = ContactPermissionAction.ClickItem
                fragment.requestContactsPermission()
            }

            7 -> {
                (fragment.settingViewModel.value as CalendarViewModel).handleClick()
            }

            8 -> {
                fragment.popSheet()
            }

            9 -> {
                // The flag is set before opening so the regional-holiday switch in the change
                // listener does not open the fragment again.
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
                // This branch covers every type not matched above, including values above 10.
                showFragment(fragment, TimeIntervalFragment(), null, 14)
            }
        }
        return Unit
    }
}
