package app.analytics

/**
 * The screens MainBottomSheet opens. The ordinal travels as KEY_SCREEN_SECTION_ORDINAL and
 * SheetShowListener picks the child by it: 0 search, 1 settings, 2 input, 3 template history for
 * a day, 4 paywall, 5 copy into input, 6 move and 7 duplicate (MultipleDaysFragment texts).
 */
enum class DayColorType { SEARCH, SETTING, INPUT, DAY_COLOR, SUBSCRIPTION, COPY_EVENT, MOVE_EVENT, DUPLICATE_EVENT }

/** The widget code's name for the same screen list. */
typealias ScreenSection = DayColorType
