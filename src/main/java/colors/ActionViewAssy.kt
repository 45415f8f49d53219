package colors

import calendar.settings.SettingsStore

/** Event colours by index, as events and title histories store them. */
object ActionViewAssy {
    /** The #RRGGBB of event colour [index] in the store's list; the first colour when out of range. */
    @JvmStatic
    fun getEventColor(index: Int, pref: SettingsStore): String {
        val colors = pref.getEventColors()
        return (colors.getOrNull(index) ?: colors.first()).color
    }
}
