/*
 * Holds the rows of the general-settings screen and lets different callers reach each row by the
 * name they use. The constructor receives one ItemSetting per row, plus the content LinearLayout
 * and the toolbar. It copies each into its own field and into one or two alias fields. Because the
 * aliases are plain references, toggling a switch or setting a listener through any alias acts on
 * the one shared row. bind delegates the lookups to the general-setting binder object, which
 * builds the instance.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.views.widgets.ItemSetting;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;

/**
 * Binding of fragment_general_setting. The constructor takes the rows in the order
 * app.settings.general.GeneralSettingBinder passes them; GeneralSettingFragment and its listeners
 * read the same rows under their own names (the row each click/swipe listener kind handles), so
 * those names are kept as second fields for the same views (itemCompactRows: the fragment's name
 * for the lunar-calendar row, whose switch change listener kind 15 handles).
 */
public final class GeneralSettingBinding implements ViewBinding {
    /**
     * getRoot returns this view, not llRootGeneralSetting; the two come from separate constructor
     * arguments.
     */
    public final LinearLayout root;
    public final ItemSetting isAddContactBirthday;
    public final ItemSetting itemBirthday;
    public final ItemSetting itemBirthdays;
    public final ItemSetting isAddTorriLin;
    public final ItemSetting itemTorriLin;
    public final ItemSetting isAlignLabelTextLeft;
    public final ItemSetting itemLabelAlignLeft;
    public final ItemSetting itemAlignLabelTextLeft;
    public final ItemSetting isAllDayEvent;
    public final ItemSetting itemAllDayEvent;
    public final ItemSetting isChangeLanguage;
    public final ItemSetting itemLanguage;
    public final ItemSetting itemAllDayEventSetting;
    public final ItemSetting isDayOff;
    public final ItemSetting itemDayOff;
    public final ItemSetting itemAdvanced;
    public final ItemSetting isDeleteEvent;
    public final ItemSetting itemDeleteEvents;
    public final ItemSetting itemEventColor;
    public final ItemSetting isDisplayBirthdaysColor;
    public final ItemSetting itemBirthdayColor;
    public final ItemSetting itemBirthdaysColor;
    public final ItemSetting isDisplayEventTitle24H;
    public final ItemSetting item24HourFormat;
    public final ItemSetting item24HourTime;
    public final ItemSetting isDisplayEventTitleHistory;
    public final ItemSetting itemEventTitleHistory;
    public final ItemSetting isDisplayHolidayColor;
    public final ItemSetting itemHolidaysColor;
    public final ItemSetting isDisplayTorriLinColor;
    public final ItemSetting itemTorriLinColor;
    public final ItemSetting isHighlightSaturdayInBlue;
    public final ItemSetting itemHighlightSaturday;
    public final ItemSetting isLunarCalendar;
    public final ItemSetting itemHolidayCalendar;
    public final ItemSetting isPasscode;
    public final ItemSetting itemPassCode;
    public final ItemSetting itemPasscodeLock;
    public final ItemSetting isReminder;
    public final ItemSetting itemReminder;
    public final ItemSetting itemAddTodayEvent;
    public final ItemSetting isRestoreAds;
    public final ItemSetting itemRestoreAds;
    public final ItemSetting itemPassCodeSetting;
    public final ItemSetting isSettingItemShowEventDetail;
    public final ItemSetting itemShowEventDetail;
    public final ItemSetting itemShowEventDetailAfterAdd;
    public final ItemSetting isShowWeekNumber;
    public final ItemSetting itemWeekNumber;
    public final ItemSetting isStartDayOfWeek;
    public final ItemSetting itemStartDayOfWeek;
    public final ItemSetting isTextSize;
    public final ItemSetting itemFontSetting;
    public final ItemSetting itemTimeInterval;
    public final ItemSetting isTimeInLabel;
    public final ItemSetting itemTimeInLabel;
    public final ItemSetting itemDisplayStartTime;
    public final ItemSetting isTimeInterval;
    public final ItemSetting itemTimeIntervalSetting;
    public final ItemSetting isVerticalScrolling;
    public final ItemSetting itemVerticalScroll;
    public final ItemSetting itemVerticalCalendar;
    /**
     * Also reachable as layoutContent; it is filled from its own argument, independent of root.
     */
    public final LinearLayout llRootGeneralSetting;
    public final LinearLayout layoutContent;
    /**
     * Also reachable as toolbar, the name the fragment uses.
     */
    public final ToolbarCustom tbGeneralSetting;
    public final ToolbarCustom toolbar;
    public final ItemSetting itemCompactRows;

    /**
     * The row parameters are in alphabetical order of their names, twenty-four ItemSetting rows
     * between root and llRootGeneralSetting. All of them share one type, so two swapped arguments
     * compile and silently attach each name to the other row.
     */
    public GeneralSettingBinding(
            LinearLayout root,
            ItemSetting isAddContactBirthday,
            ItemSetting isAddTorriLin,
            ItemSetting isAlignLabelTextLeft,
            ItemSetting isAllDayEvent,
            ItemSetting isChangeLanguage,
            ItemSetting isDayOff,
            ItemSetting isDeleteEvent,
            ItemSetting isDisplayBirthdaysColor,
            ItemSetting isDisplayEventTitle24H,
            ItemSetting isDisplayEventTitleHistory,
            ItemSetting isDisplayHolidayColor,
            ItemSetting isDisplayTorriLinColor,
            ItemSetting isHighlightSaturdayInBlue,
            ItemSetting isLunarCalendar,
            ItemSetting isPasscode,
            ItemSetting isReminder,
            ItemSetting isRestoreAds,
            ItemSetting isSettingItemShowEventDetail,
            ItemSetting isShowWeekNumber,
            ItemSetting isStartDayOfWeek,
            ItemSetting isTextSize,
            ItemSetting isTimeInLabel,
            ItemSetting isTimeInterval,
            ItemSetting isVerticalScrolling,
            LinearLayout llRootGeneralSetting,
            ToolbarCustom tbGeneralSetting) {
        this.root = root;
        this.isAddContactBirthday = isAddContactBirthday;
        // Each row is stored first under its is-prefixed name and then under its aliases; every
        // row has at least one alias, and the lunar row has two.
        this.itemBirthday = isAddContactBirthday;
        this.itemBirthdays = isAddContactBirthday;
        this.isAddTorriLin = isAddTorriLin;
        this.itemTorriLin = isAddTorriLin;
        this.isAlignLabelTextLeft = isAlignLabelTextLeft;
        this.itemLabelAlignLeft = isAlignLabelTextLeft;
        this.itemAlignLabelTextLeft = isAlignLabelTextLeft;
        this.isAllDayEvent = isAllDayEvent;
        this.itemAllDayEvent = isAllDayEvent;
        this.isChangeLanguage = isChangeLanguage;
        this.itemLanguage = isChangeLanguage;
        // Alias names do not always follow their row: itemAllDayEventSetting is the language row,
        // while the all-day-event row is reached as isAllDayEvent or itemAllDayEvent.
        this.itemAllDayEventSetting = isChangeLanguage;
        this.isDayOff = isDayOff;
        this.itemDayOff = isDayOff;
        // itemAdvanced is the same object as the day-off row.
        this.itemAdvanced = isDayOff;
        this.isDeleteEvent = isDeleteEvent;
        this.itemDeleteEvents = isDeleteEvent;
        // itemEventColor refers to the delete-events row.
        this.itemEventColor = isDeleteEvent;
        this.isDisplayBirthdaysColor = isDisplayBirthdaysColor;
        this.itemBirthdayColor = isDisplayBirthdaysColor;
        this.itemBirthdaysColor = isDisplayBirthdaysColor;
        this.isDisplayEventTitle24H = isDisplayEventTitle24H;
        this.item24HourFormat = isDisplayEventTitle24H;
        this.item24HourTime = isDisplayEventTitle24H;
        this.isDisplayEventTitleHistory = isDisplayEventTitleHistory;
        this.itemEventTitleHistory = isDisplayEventTitleHistory;
        this.isDisplayHolidayColor = isDisplayHolidayColor;
        this.itemHolidaysColor = isDisplayHolidayColor;
        this.isDisplayTorriLinColor = isDisplayTorriLinColor;
        this.itemTorriLinColor = isDisplayTorriLinColor;
        this.isHighlightSaturdayInBlue = isHighlightSaturdayInBlue;
        this.itemHighlightSaturday = isHighlightSaturdayInBlue;
        this.isLunarCalendar = isLunarCalendar;
        // itemHolidayCalendar is the lunar-calendar row, and itemCompactRows, set at the end, is
        // that row too.
        this.itemHolidayCalendar = isLunarCalendar;
        this.isPasscode = isPasscode;
        this.itemPassCode = isPasscode;
        this.itemPasscodeLock = isPasscode;
        this.isReminder = isReminder;
        this.itemReminder = isReminder;
        // itemAddTodayEvent shares the reminder row.
        this.itemAddTodayEvent = isReminder;
        this.isRestoreAds = isRestoreAds;
        this.itemRestoreAds = isRestoreAds;
        // itemPassCodeSetting is the restore-ads row, while itemPassCode and itemPasscodeLock are
        // the passcode row.
        this.itemPassCodeSetting = isRestoreAds;
        this.isSettingItemShowEventDetail = isSettingItemShowEventDetail;
        this.itemShowEventDetail = isSettingItemShowEventDetail;
        this.itemShowEventDetailAfterAdd = isSettingItemShowEventDetail;
        this.isShowWeekNumber = isShowWeekNumber;
        this.itemWeekNumber = isShowWeekNumber;
        this.isStartDayOfWeek = isStartDayOfWeek;
        this.itemStartDayOfWeek = isStartDayOfWeek;
        this.isTextSize = isTextSize;
        this.itemFontSetting = isTextSize;
        this.isTimeInLabel = isTimeInLabel;
        this.itemTimeInLabel = isTimeInLabel;
        this.itemDisplayStartTime = isTimeInLabel;
        this.isTimeInterval = isTimeInterval;
        this.itemTimeIntervalSetting = isTimeInterval;
        // itemTimeInterval is assigned after itemTimeIntervalSetting although it is declared
        // earlier. A final field needs only one assignment before the constructor returns, so
        // their order does not matter.
        this.itemTimeInterval = isTimeInterval;
        this.isVerticalScrolling = isVerticalScrolling;
        this.itemVerticalScroll = isVerticalScrolling;
        this.itemVerticalCalendar = isVerticalScrolling;
        this.llRootGeneralSetting = llRootGeneralSetting;
        this.layoutContent = llRootGeneralSetting;
        this.tbGeneralSetting = tbGeneralSetting;
        this.toolbar = tbGeneralSetting;
        // Assigned last but still inside the constructor, which is all a final field requires. The
        // lunar row ends up with three names: isLunarCalendar, itemHolidayCalendar and
        // itemCompactRows.
        this.itemCompactRows = isLunarCalendar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** app.settings.general.GeneralSettingBinder looks the rows up; a missing row throws with its resource name. */
    public static GeneralSettingBinding bind(View view) {
        // INSTANCE is the Kotlin object's singleton and invoke runs its lookup, so this class
        // itself never calls findViewById.
        return app.settings.general.GeneralSettingBinder.INSTANCE.invoke(view);
    }
}
