package app.util5

import android.graphics.Color
import kotlin.math.roundToInt

object CommonUtils {
    fun roundFloatToInt(value: Float): Int = value.roundToInt()
    fun roundToInt(value: Double): Int = value.roundToInt()

    /** 7 gives "07". */
    fun formatTwoDigits(value: Int): String = String.format("%02d", value)

    /** The color with its alpha replaced by alpha (0..255). */
    fun withAlpha(color: Int, alpha: Int): Int =
        Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))

    /** The #RRGGBB of event colour [index] (the one lookup is colors.ActionViewAssy). */
    fun getEventColor(index: Int, pref: calendar.settings.SettingsStore): String =
        colors.ActionViewAssy.getEventColor(index, pref)
}
