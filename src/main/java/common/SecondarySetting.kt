package common

/** Default reminder option of all-day events (SettingsStore.setSecondarySetting). */
enum class SecondarySetting(val index: Int) {
    DEFAULT(0)
}
