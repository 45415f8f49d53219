package app.analytics

import calendar.settings.SettingsStore

object SaturdayHighlightSettings {
    /** Saturdays are drawn in blue when the "highlight Saturday in blue" setting is on. */
    fun shouldHighlightSaturday(store: SettingsStore, isSaturday: Boolean): Boolean =
        isSaturday && store.isSaturdayHighlighted()

    /** The "highlight Saturday in blue" row is offered for Japanese, where Saturdays are customarily blue. */
    fun isWeekView(store: SettingsStore): Boolean = dates.DateSelectionUtils.isJapaneseLanguage(store.getLanguageIndex())
}
