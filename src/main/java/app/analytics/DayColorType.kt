package app.analytics

/**
 * The screens the main bottom sheet can open. The ordinal travels as KEY_SCREEN_SECTION_ORDINAL
 * and SheetShowListener picks the child by it: 0 search, 1 settings, 2 new event, 3 day colour /
 * template history (EXTRA_KEY_TIME_MILLIS_ADD_EVENT), 4 paywall, 5 copy into the editor,
 * 6 move to another date, 7 duplicate on several days (MultipleDaysFragment). The widgets'
 * model.DateRangeType and app.analytics.ScreenSection name the same values.
 */
enum class DayColorType {
    SEARCH,
    SETTING,
    INPUT,
    DAY_COLOR,
    SUBSCRIPTION,
    COPY_EVENT,
    MOVE_EVENT,
    DUPLICATE_EVENT
}
