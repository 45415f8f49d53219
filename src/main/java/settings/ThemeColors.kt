package settings

import android.graphics.Color

/** The preset theme colours; a stored theme colour that matches none of them is a custom colour. */
object ThemeColors {
    class Preset(val colorInt: Int)

    val presets: List<Preset> = listOf(
        Color.WHITE, Color.BLACK, 0xFF1E88E5.toInt(), 0xFF43A047.toInt(), 0xFFE53935.toInt(), 0xFF8E24AA.toInt(),
    ).map(::Preset)
}
