package colorutil

import app.util5.CommonUtils
import calendar.settings.SettingsStore

object ColorUtils {
    /** The #RRGGBB of event colour [index] in the saved palette. */
    fun toColorHex(index: Int, pref: SettingsStore): String = CommonUtils.getEventColor(index, pref)
}
