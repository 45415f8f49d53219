package app.analytics

/** How a sheet or the paywall was closed (recorded on MainBottomSheet.sheetState / PaywallFragment.dismissSource). */
enum class CloseSource {
    OUTSIDE_TAP,
    SWIPE_DOWN,
    SYSTEM_BACK,
    HARDWARE_BACK,
    CLOSE_BUTTON,
    START_FREE_BUTTON;

    /** The dismiss_method analytics value, e.g. "system_back". */
    val value: String get() = name.lowercase()
}
