/*
 * Applies one change from the general settings screen each time the listener is invoked with a new
 * value; the type fixed at construction picks the branch. Many branches cast the value to Boolean
 * and write it to the view model's shared preferences with apply(). Some also copy it into a view
 * model field, and others only update rows in the fragment's binding. Type 11 rebuilds the whole
 * screen after a language change, while types 16 and 19 return a day-of-week label instead of
 * Unit. Every branch reads or writes the same fragment, its view model or its preferenceStore.
 */
package app.settings.general

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment
import com.fenbevik.my.calendar.views.setting.general.passcode.PasscodeFragment
import app.analytics.SaturdayHighlightSettings.isWeekView
import app.cache.sync.AppUtils.Companion.applyLocaleFromPrefs
import app.cache.sync.AppUtils.Companion.getLocalizedContext
import helpers.resolveThemeColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dates.DateSelectionUtils.isJapaneseLanguage as isJapanLanguage
import dates.DateSelectionUtils.isLunarLanguage as isLunarCalendarLanguage
import navigation.showFragment
import torrilin.TorriLinFragment

/**
 * Reacts to value changes on the general settings screen; [type] selects which setting is handled.
 */
class GeneralSettingChangeListener(
    private val fragment: GeneralSettingFragment, private val type: Int
) : (Any?) -> Any {
    /**
     * Each branch casts param with as, so a value of the wrong class for this type throws
     * ClassCastException; so does null, because every cast target is non-null. Only types 16 and
     * 19 return early; every other branch ends at the final return Unit.
     */
    override fun invoke(param: Any?): Any {
        when (type) {
            0 -> {
                fragment.getSettingsViewModel().settings.prefs.edit()
                    .putBoolean("KEY_ALL_DAY_EVENT_SETTING", param as Boolean).apply()
            }

            // The flag is stored under KEY_DISPLAY_24H and also copied into showGridLines; the
            // view model field is set before the preference write.
            1 -> {
                val value = param as Boolean
                val viewModel = fragment.getSettingsViewModel()
                viewModel.showGridLines.value = value
                val editor = viewModel.settings.prefs.edit()
                editor.putBoolean("KEY_DISPLAY_24H", value)
                editor.apply()
            }

            2 -> {
                fragment.getSettingsViewModel().settings.prefs.edit()
                    .putBoolean("KEY_IS_DISPLAY_EVENT_TITLE_HISTORY", param as Boolean).apply()
            }

            3 -> {
                fragment.getSettingsViewModel().settings.prefs.edit()
                    .putBoolean("KEY_SHOW_EVENT_DETAIL_AFTER_ADD", param as Boolean).apply()
            }

            // The preference is written before highlightSaturdayBlue is updated.
            4 -> {
                val value = param as Boolean
                val viewModel = fragment.getSettingsViewModel()
                viewModel.settings.prefs.edit().putBoolean("KEY_HIGHLIGHT_SATURDAY_IN_BLUE", value).apply()
                viewModel.highlightSaturdayBlue.value = value
            }

            // This only moves the switch; no preference is touched, so the stored value comes from
            // type 4.
            5 -> {
                fragment.binding.isHighlightSaturdayInBlue.setCheckedSilently(param as Boolean, false)
            }

            // Switching on stores nothing here; it only opens PasscodeFragment with the
            // SetPasscode state in its arguments.
            6 -> {
                if (param as Boolean) {
                    val bundle = Bundle().apply {
                        putString(
                            "EXTRA_KEY_PASSCODE_STATE",
                            "SetPasscode"
                        )
                    }
                    showFragment(
                        fragment, PasscodeFragment().apply { arguments = bundle }, null, 14
                    )
                } else {
                    // Switching off overwrites the stored passcode with an empty string.
                    fragment.getSettingsViewModel().settings.prefs.edit().putString("KEY_PASS_CODE", "").apply()
                }
            }

            7 -> {
                fragment.binding.isHighlightSaturdayInBlue.visibility =
                    if (param as Boolean) View.VISIBLE else View.GONE
            }

            // showWeekNumbers holds the one-based first day of week written by type 17, so
            // subtracting 1 gives the label index; for example, a stored 1 shows
            // dayOfWeekLabels[0].
            8 -> {
                fragment.binding.itemStartDayOfWeek.setContentItem(
                    fragment.getSettingsViewModel().dayOfWeekLabels[fragment.getSettingsViewModel().showWeekNumbers.value - 1]
                )
            }

            9 -> {
                fragment.getSettingsViewModel().settings.prefs.edit()
                    .putBoolean("KEY_VERTICAL_SCROLL", param as Boolean).apply()
            }

            // param is the list of selected day indices, and joinToString uses its default ", "
            // separator. For example, [0, 6] gives label 0 and label 6 joined by a comma and a
            // space, and an empty list gives empty row content.
            10 -> {
                fragment.binding.itemDayOff.setContentItem(
                    (param as List<Int>).joinToString { index -> fragment.getSettingsViewModel().dayOfWeekLabels[index] }
                )
            }

            // param is the chosen language index. The locale from preferences is reapplied first
            // and the labels are reloaded next; only then do the start-day and day-off rows below
            // read dayOfWeekLabels, so their contents use the new labels.
            11 -> {
                val language = param as Int
                applyLocaleFromPrefs(fragment.requireContext(), fragment.preferenceStore)
                val viewModel = fragment.getSettingsViewModel()
                // Reload the day-of-week labels in the newly applied language.
                getLocalizedContext(viewModel.context, java.util.Locale.getDefault()).resources?.let { resources ->
                    viewModel.dayOfWeekLabels =
                        resources.getStringArray(R.array.label_day_of_week_array).toMutableList()
                }
                // The branches are tested in order, so a language that counts as both lunar and
                // Japanese takes the lunar branch. That branch restores the stored lunar flag
                // (default true). The Japanese branch copies the stored Japan-holiday flag into
                // setLunarCalendarAvailable and retitles the row. Any other language hides the row
                // and clears both view model flags.
                fragment.binding.itemHolidayCalendar.visibility = when {
                    isLunarCalendarLanguage(language) -> {
                        fragment.getSettingsViewModel().setShowLunarCalendar(
                            fragment.getSettingsViewModel().settings.prefs.getBoolean("KEY_DISPLAY_LUNAR_CALENDAR", true)
                        )
                        fragment.getSettingsViewModel().setLunarCalendarAvailable(false)
                        View.VISIBLE
                    }

                    isJapanLanguage(language) -> {
                        fragment.getSettingsViewModel().setShowLunarCalendar(false)
                        fragment.getSettingsViewModel().setLunarCalendarAvailable(fragment.getSettingsViewModel().settings.isJapanHolidayDisplayed())
                        fragment.binding.itemHolidayCalendar.setTitleItem(fragment.getString(R.string.japan_holiday))
                        View.VISIBLE
                    }

                    else -> {
                        fragment.getSettingsViewModel().setShowLunarCalendar(false)
                        fragment.getSettingsViewModel().setLunarCalendarAvailable(false)
                        View.GONE
                    }
                }
                fragment.binding.itemTorriLin.visibility = if (isJapanLanguage(language)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Visibility of the Saturday highlight row follows isWeekView on the settings, not
                // the language.
                fragment.binding.isHighlightSaturdayInBlue.visibility = if (isWeekView(fragment.getSettingsViewModel().settings)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                fragment.binding.itemWeekNumber.setCheckedSilently(
                    fragment.getSettingsViewModel().settings.isWeekNumberShown(),
                    true
                )
                // Every row title is set again so the visible text matches the newly selected
                // language.
                fragment.binding.apply {
                    toolbar.setTextTitleToolbar(fragment.getString(R.string.calendar_general_title))
                    itemReminder.setTitleItem(fragment.getString(R.string.reminderSettingsTitle))
                    itemVerticalCalendar.setTitleItem(fragment.getString(R.string.vertical_calendar_title))
                    itemFontSetting.setTitleItem(fragment.getString(R.string.font_setting_title))
                    itemDisplayStartTime.setTitleItem(fragment.getString(R.string.display_start_time_title))
                    itemAlignLabelTextLeft.setTitleItem(fragment.getString(R.string.alignLabelTextLeftTitle))
                    itemStartDayOfWeek.setTitleItem(fragment.getString(R.string.start_day_of_week_title))
                    itemWeekNumber.setTitleItem(fragment.getString(R.string.display_week_number_label))
                    itemDayOff.setTitleItem(fragment.getString(R.string.choose_day_off_title))
                    itemBirthdays.setTitleItem(fragment.getString(R.string.titleAddContactBirthdays))
                    itemBirthdaysColor.setTitleItem(fragment.getString(R.string.settingBirthdaysColor))
                    itemTorriLin.setTitleItem(fragment.getString(R.string.addTorriLinTitle))
                    itemTorriLinColor.setTitleItem(fragment.getString(R.string.settingTorriLinColor))
                    itemTimeInterval.setTitleItem(fragment.getString(R.string.time_interval_title))
                    itemAllDayEvent.setTitleItem(fragment.getString(R.string.all_day_event_title))
                    item24HourTime.setTitleItem(fragment.getString(R.string.setting_24_hour_time))
                    itemEventTitleHistory.setTitleItem(fragment.getString(R.string.DisplayEventNameHistorySettingsRowLabel))
                    isHighlightSaturdayInBlue.setTitleItem(fragment.getString(R.string.highlight_saturday_in_blue))
                    itemShowEventDetailAfterAdd.setTitleItem(fragment.getString(R.string.settingsItemShowEventDetailsAfterAdding))
                    itemPasscodeLock.setTitleItem(fragment.getString(R.string.passcode_lock_title))
                    itemRestoreAds.setTitleItem(fragment.getString(R.string.restore_ads_title))
                    itemLanguage.setTitleItem(fragment.getString(R.string.language_setting_title))
                    itemDeleteEvents.setTitleItem(fragment.getString(R.string.delete_events_title))
                    itemHolidayCalendar.run {
                        // This test reads the visibility assigned earlier in this same branch, so
                        // a hidden holiday row keeps its old title and checked state. The language
                        // check here uses preferenceStore.getLanguageIndex() rather than param.
                        if (visibility == View.VISIBLE) {
                            if (isJapanLanguage(fragment.preferenceStore.getLanguageIndex())) {
                                setTitleItem(fragment.getString(R.string.japan_holiday))
                                setCheckedSilently(
                                    fragment.getSettingsViewModel().settings.isJapanHolidayDisplayed(), false
                                )
                            } else {
                                setTitleItem(fragment.getString(R.string.lunar_calendar_title))
                                setCheckedSilently(
                                    fragment.getSettingsViewModel().settings.prefs.getBoolean(
                                        "KEY_DISPLAY_LUNAR_CALENDAR", true
                                    ), false
                                )
                            }
                            itemHolidaysColor.setTitleItem(fragment.getString(R.string.settingHolidaysColor))
                        }
                    }
                    // The holiday colour row, passed with 1, is shown only in agenda view, with
                    // the Japan-holiday flag stored and the holiday switch checked. When that row
                    // is visible, its checked state was set just above.
                    itemHolidaysColor.apply {
                        val isVisible = fragment.getSettingsViewModel().isAgendaView && fragment.getSettingsViewModel()
                            .settings.isJapanHolidayDisplayed() && fragment.binding.itemHolidayCalendar.isItemChecked()
                        fragment.updateSettingItem(this, 1, isVisible, null)
                    }
                    // The birthday colour row needs the stored added-birthdays flag (default
                    // false) and a checked itemBirthdays.
                    itemBirthdaysColor.apply {
                        val isVisible = fragment.getSettingsViewModel().settings.prefs.getBoolean(
                            "KEY_IS_ADDED_BIRTHDAY_EVENTS", false
                        ) && fragment.binding.itemBirthdays.isItemChecked()
                        fragment.updateSettingItem(this, 2, isVisible, null)
                    }
                    itemTorriLinColor.apply {
                        // The if/else yields the stored flag itself, so the row needs both that
                        // flag and a checked itemTorriLin.
                        val isVisible = (if (fragment.getSettingsViewModel().settings.prefs.getBoolean(
                                "KEY_IS_ADDED_REGIONAL_HOLIDAY",
                                false
                            )
                        ) {
                            true
                        } else {
                            false
                        }) && fragment.binding.itemTorriLin.isItemChecked()
                        fragment.updateSettingItem(
                            this,
                            3,
                            isVisible,
                            null
                        )
                    }
                    itemStartDayOfWeek.setContentItem(
                        fragment.getSettingsViewModel().dayOfWeekLabels[fragment.getSettingsViewModel().showWeekNumbers.value - 1]
                    )
                    itemDayOff.setContentItem(
                        fragment.getSettingsViewModel().showEventDots.value.joinToString { index -> fragment.getSettingsViewModel().dayOfWeekLabels[index] }
                    )
                    // Shows the stored interval, a space and the format string; with nothing
                    // stored, the default 5 gives "5 " followed by that string.
                    itemTimeInterval.setContentItem(
                        StringBuilder().append(
                            fragment.getSettingsViewModel().settings.prefs.getInt("KEY_TIME_INTERVAL_SETTING", 5)
                        ).append(" ").append(
                            fragment.getString(R.string.time_interval_format)
                        ).toString()
                    )
                }
            }

            // Types 12, 13 and 14 share one pattern: write the preference first, then set the
            // matching view model field.
            12 -> {
                val value = param as Boolean
                val viewModel = fragment.getSettingsViewModel()
                viewModel.settings.prefs.edit().putBoolean("KEY_DISPLAY_TIME_IN_LABEL", value).apply()
                viewModel.displayTimeInLabel.value = value
            }

            13 -> {
                val value = param as Boolean
                val viewModel = fragment.getSettingsViewModel()
                viewModel.settings.prefs.edit().putBoolean("KEY_ALIGN_LABEL_TEXT_LEFT", value).apply()
                viewModel.labelTextAlignedLeft.value = value
            }

            14 -> {
                val value = param as Boolean
                val viewModel = fragment.getSettingsViewModel()
                viewModel.settings.prefs.edit().putBoolean("KEY_SHOW_WEEK_NUMBER", value).apply()
                viewModel.weekNumberShown.value = value
            }

            // One switch serves two settings. In agenda view it stores KEY_DISPLAY_JAPAN_HOLIDAY
            // and shows or hides the holiday colour row; otherwise it stores
            // KEY_DISPLAY_LUNAR_CALENDAR. The later uses of param compile as Boolean because the
            // earlier as cast smart-casts it.
            15 -> {
                if (fragment.getSettingsViewModel().isAgendaView) {
                    fragment.getSettingsViewModel().settings.prefs.edit()
                        .putBoolean("KEY_DISPLAY_JAPAN_HOLIDAY", param as Boolean).apply()
                    fragment.getSettingsViewModel().setLunarCalendarAvailable(param)
                    fragment.binding.itemHolidaysColor.apply {
                        fragment.updateSettingItem(
                            this,
                            1, param, null
                        )
                    }
                } else {
                    fragment.getSettingsViewModel().settings.prefs.edit()
                        .putBoolean("KEY_DISPLAY_LUNAR_CALENDAR", param as Boolean).apply()
                    fragment.getSettingsViewModel().setShowLunarCalendar(param)
                }
            }

            // Maps a zero-based index to its label; an index outside dayOfWeekLabels throws
            // IndexOutOfBoundsException. Type 19 does the same.
            16 -> {
                return fragment.getSettingsViewModel().dayOfWeekLabels[param as Int]
            }

            // The picker passes a zero-based index. For example, picking index 0 stores 1, which
            // types 8 and 11 turn back into label 0 by subtracting 1.
            17 -> {
                val viewModel = fragment.getSettingsViewModel()
                // Stored first day of week is one-based.
                val firstDayOfWeek = param as Int + 1
                viewModel.settings.prefs.edit().putInt("KEY_INDEX_FIRST_DAY_OF_WEEK", firstDayOfWeek).apply()
                viewModel.showWeekNumbers.value = firstDayOfWeek
            }

            // param is an Int here. The restore-ads row is visible only when the removed-ads state
            // is 2, the premium state is non-zero and param is non-zero. While visible, it also
            // gets the normal text colour and is enabled.
            18 -> {
                fragment.binding.itemRestoreAds.apply {
                    val isVisible = fragment.preferenceStore
                        .getRemovedAdsState() == 2 && fragment.preferenceStore
                        .getPremiumState() != 0 && param as Int != 0
                    visibility = when {
                        isVisible -> {
                            View.VISIBLE
                        }

                        else -> View.GONE
                    }
                    when {
                        isVisible -> {
                            setTextColorTitle(
                                resolveThemeColor(
                                    R.attr.colorTextNormal, fragment.requireContext()
                                )
                            )
                            isEnabled = true
                        }
                    }
                }
            }

            19 -> {
                return fragment.getSettingsViewModel().dayOfWeekLabels[param as Int]
            }

            else -> {
                // Every type not listed above, including negative ones, toggles the TorriLin
                // switch. Switching off starts deleteRegionalHolidays on the IO dispatcher in the
                // view model's scope, so the delete can outlive this call, and it hides the
                // TorriLin colour row at once without waiting for it.
                when (param as Boolean) {
                    true -> {
                        when {
                            // Click type 9 sets permissionRequested and opens
                            // TorriLinFragment itself. While the flag is set, switching on
                            // opens nothing here.
                            fragment.permissionRequested -> {}

                            else -> {
                                showFragment(
                                    fragment,
                                    TorriLinFragment().apply { arguments = Bundle() },
                                    null,
                                    14
                                )
                            }
                        }
                    }

                    else -> {
                        val viewModel = fragment.getSettingsViewModel()
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.deleteRegionalHolidays()
                        }
                        fragment.binding.itemTorriLinColor.apply {
                            fragment.updateSettingItem(this, 3, false, null)
                        }
                    }
                }
            }
        }
        return Unit
    }
}
