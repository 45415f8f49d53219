/*
 * Builds a GeneralSettingBinding from an inflated general-settings view by looking up its 24
 * ItemSetting rows, its root LinearLayout and its toolbar by resource id. The lookups run in a
 * fixed order inside a labelled run block. The first null result leaves the block early, and the
 * id recorded just before it is turned into a resource name for a NullPointerException. The
 * binding is returned only when every lookup succeeds, so a caller either gets all the views or an
 * exception naming the first one that is absent.
 */
package app.settings.general

import android.view.View
import android.widget.LinearLayout
import app.binding.GeneralSettingBinding
import app.functions.Callback
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ItemSetting
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2

/**
 * Stateless singleton, so one instance can serve every inflation of the layout.
 */
object GeneralSettingBinder : Callback<View, GeneralSettingBinding> {
    override fun invoke(p0: View): GeneralSettingBinding {
        // Holds the id currently looked up, so a missing view can be reported by name
        var id = R.id.is_add_contact_birthday
        // Any return@lookup jumps past the construction to the error path below. A successful run
        // returns from invoke itself and never reaches it.
        run lookup@{
            // A null lookup result ends the block. A non-null view of another type fails the
            // nullable cast with ClassCastException, not the missing-view error.
            val isAddContactBirthday = m0_2.v(R.id.is_add_contact_birthday, p0) as ItemSetting? ?: return@lookup
            // The id is updated before each lookup, so the error names the view that failed. For
            // example, if is_day_off is absent, id still holds is_day_off when the block exits.
            id = R.id.is_add_regional_holiday
            val isAddTorriLin = m0_2.v(R.id.is_add_regional_holiday, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_align_label_text_left
            val isAlignLabelTextLeft = m0_2.v(R.id.is_align_label_text_left, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_all_day_event
            val isAllDayEvent = m0_2.v(R.id.is_all_day_event, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_change_language
            val isChangeLanguage = m0_2.v(R.id.is_change_language, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_day_off
            val isDayOff = m0_2.v(R.id.is_day_off, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_delete_event
            val isDeleteEvent = m0_2.v(R.id.is_delete_event, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_display_birthdays_color
            val isDisplayBirthdaysColor = m0_2.v(R.id.is_display_birthdays_color, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_display_event_title_24_h
            val isDisplayEventTitle24H = m0_2.v(R.id.is_display_event_title_24_h, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_display_event_title_history
            val isDisplayEventTitleHistory = m0_2.v(R.id.is_display_event_title_history, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_display_holiday_color
            val isDisplayHolidayColor = m0_2.v(R.id.is_display_holiday_color, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_display_regional_holiday_color
            val isDisplayTorriLinColor = m0_2.v(R.id.is_display_regional_holiday_color, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_highlight_saturday_in_blue
            val isHighlightSaturdayInBlue = m0_2.v(R.id.is_highlight_saturday_in_blue, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_lunar_calendar
            val isLunarCalendar = m0_2.v(R.id.is_lunar_calendar, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_passcode
            val isPasscode = m0_2.v(R.id.is_passcode, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_reminder
            val isReminder = m0_2.v(R.id.is_reminder, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_restore_ads
            val isRestoreAds = m0_2.v(R.id.is_restore_ads, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_setting_item_show_event_detail
            val isSettingItemShowEventDetail = m0_2.v(R.id.is_setting_item_show_event_detail, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_show_week_number
            val isShowWeekNumber = m0_2.v(R.id.is_show_week_number, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_start_day_of_week
            val isStartDayOfWeek = m0_2.v(R.id.is_start_day_of_week, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_text_size
            val isTextSize = m0_2.v(R.id.is_text_size, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_time_in_label
            val isTimeInLabel = m0_2.v(R.id.is_time_in_label, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_time_interval
            val isTimeInterval = m0_2.v(R.id.is_time_interval, p0) as ItemSetting? ?: return@lookup
            id = R.id.is_vertical_scrolling
            val isVerticalScrolling = m0_2.v(R.id.is_vertical_scrolling, p0) as ItemSetting? ?: return@lookup
            id = R.id.ll_root_general_setting
            // The root container is checked like the rows. The failure message then names
            // ll_root_general_setting.
            val llRootGeneralSetting = m0_2.v(R.id.ll_root_general_setting, p0) as LinearLayout? ?: return@lookup
            id = R.id.tb_general_setting
            // This is the last lookup. Passing it means every field of the binding is non-null.
            val tbGeneralSetting = m0_2.v(R.id.tb_general_setting, p0) as ToolbarCustom? ?: return@lookup
            // The arguments are positional and must follow the binding constructor's order. The
            // view passed in is cast to LinearLayout as the binding root, which throws
            // ClassCastException if the layout root is another type.
            return GeneralSettingBinding(
                p0.let { it as LinearLayout },
                isAddContactBirthday,
                isAddTorriLin,
                isAlignLabelTextLeft,
                isAllDayEvent,
                isChangeLanguage,
                isDayOff,
                isDeleteEvent,
                isDisplayBirthdaysColor,
                isDisplayEventTitle24H,
                isDisplayEventTitleHistory,
                isDisplayHolidayColor,
                isDisplayTorriLinColor,
                isHighlightSaturdayInBlue,
                isLunarCalendar,
                isPasscode,
                isReminder,
                isRestoreAds,
                isSettingItemShowEventDetail,
                isShowWeekNumber,
                isStartDayOfWeek,
                isTextSize,
                isTimeInLabel,
                isTimeInterval,
                isVerticalScrolling,
                llRootGeneralSetting,
                tbGeneralSetting
            )
        }
        // Reached only after a null lookup. getResourceName throws Resources.NotFoundException if
        // the id cannot be resolved.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
