package common

/** Default reminder option of timed events (SettingsStore.setPrimarySetting). */
enum class PrimarySetting(val index: Int) {
    DEFAULT(0)
}
