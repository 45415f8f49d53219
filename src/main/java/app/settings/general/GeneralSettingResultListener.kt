/*
 * Applies a fragment result to the general settings screen. The handler is chosen by the index
 * fixed at construction: 0 shows the chosen time interval, 1 sets the passcode switch, and 2
 * decodes an event color and applies it to one of three color rows. Any other index syncs the
 * regional-holiday row with a stored preference. Every handler reads its values from the result
 * Bundle and writes to the fragment's binding, its shared view model or its preferences. Each one
 * therefore needs the fragment's view to exist when the result arrives.
 */
package app.settings.general

import android.os.Bundle
import app.analytics.AdTitles
import app.calendar.dispatch.MultiActionSupplier
import app.functions.BiCallback
import json.JsonCodec
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.EventColor
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment

class GeneralSettingResultListener(val fragment: GeneralSettingFragment, val index: Int) : BiCallback<String, Bundle, Unit> {
    /**
     * Only the constructor index picks the branch.
     */
    override fun invoke(p: String, p1: Bundle) {
        when (index) {
            0 -> {
                // getInt returns 0 for a missing key, so an absent extra selects the first
                // interval. A value outside timeIntervals throws IndexOutOfBoundsException.
                val index = p1.getInt("EXTRA_KEY_INDEX_TIME_INTERVAL")
                val timeInterval = AdTitles.timeIntervals[index]
                // The interval comes first, then a space and the localized format text. For
                // example, if timeIntervals[2] is 30, the row shows "30 " followed by that string.
                val string = "$timeInterval " + fragment.getString(R.string.time_interval_format)
                fragment.binding.isTimeInterval.setContentItem(string)
            }

            1 -> {
                // A missing key reads as false, so the switch is turned off.
                val isEnable = p1.getBoolean("EXTRA_KEY_PASSCODE_ENABLED")
                fragment.binding.isPasscode.setCheckedSilently(isEnable, true)
            }

            2 -> {
                val serializedEventColor = p1.getString("EXTRA_KEY_COLOR_EVENT")
                // A null extra gives a null color. Malformed JSON makes the decoder throw, and
                // that is not caught here.
                val eventColor =
                    serializedEventColor?.let { JsonCodec.Default.decode(it, EventColor.serializer()) }
                // The ordinal says which color row the result belongs to. It defaults to 0, which
                // no branch below handles.
                val itemSettingOrdinal = p1.getInt("EXTRA_KEY_EVENT_COLOR_TYPE", 0)
                // Both id -1 and ordinal -1 drop the result. For example, id 5 with ordinal 2 is
                // kept, while id -1 with ordinal 2 yields null. A null color yields null too,
                // because its safe-call id is null.
                val newEventColor = if (eventColor?.id != -1 && itemSettingOrdinal != -1) {
                    eventColor
                } else {
                    null
                }
                newEventColor?.let { theNewColor ->
                    when (itemSettingOrdinal) {
                        1 -> {
                            val id = theNewColor.id
                            fragment.updateSettingItem(
                                fragment.binding.isDisplayHolidayColor,
                                1,
                                true,
                                id
                            )
                            // Unlike ordinals 2 and 3, the holiday color passes a click listener
                            // built with code 7 as the third argument.
                            fragment.sharedViewModel.updateColor(
                                theNewColor,
                                itemSettingOrdinal,
                                GeneralSettingClickListener(fragment, 7)
                            )
                        }

                        2 -> {
                            val id = theNewColor.id
                            fragment.updateSettingItem(
                                fragment.binding.isDisplayBirthdaysColor,
                                2,
                                true,
                                id
                            )
                            fragment.sharedViewModel.updateColor(
                                theNewColor,
                                itemSettingOrdinal,
                                MultiActionSupplier(12)
                            )
                        }

                        3 -> {
                            val id = theNewColor.id
                            fragment.updateSettingItem(
                                fragment.binding.isDisplayTorriLinColor,
                                3,
                                true,
                                id
                            )
                            fragment.sharedViewModel.updateColor(
                                theNewColor,
                                itemSettingOrdinal,
                                MultiActionSupplier(12)
                            )
                        }
                    }
                }
            }

            else -> {
                // getBoolean defaults to false, so a missing extra counts as not added.
                val isAddedTemp = p1.getBoolean("EXTRA_KEY_IS_ADDED_REGIONAL_HOLIDAY")
                val isAdded =
                    fragment.sharedViewModel.settings.sharedPreferences.getBoolean("KEY_IS_ADDED_REGIONAL_HOLIDAY", false)
                // Once the preference is stored as true, later results skip this whole block, and
                // only the permission flag below is reset.
                if (!isAdded) {
                    fragment.binding.isAddTorriLin.let {
                        // The row is changed only when its state differs from the result.
                        if (it.isItemChecked() != isAddedTemp) {
                            it.setCheckedSilently(isAddedTemp, false)
                        }
                    }
                    if (isAddedTemp) {
                        // apply() writes asynchronously. Later reads through the same
                        // SharedPreferences object still see true at once.
                        fragment.sharedViewModel.settings.sharedPreferences.edit().putBoolean("KEY_IS_ADDED_REGIONAL_HOLIDAY", true).apply()
                        fragment.updateSettingItem(
                            fragment.binding.isDisplayTorriLinColor,
                            3,
                            true,
                            null
                        )
                    }
                }
                // Cleared on every result of this branch, whatever the preference held.
                fragment.permissionRequested = false
            }
        }
    }
}
