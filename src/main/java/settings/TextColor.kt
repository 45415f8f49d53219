package settings

import android.graphics.Color

/**
 * Colours of event-label text; the ordinal is what KEY_SETTING_TEXT_COLOR stores (0 = black, which
 * AppUtils.getTextColorFromPrefs swaps for the theme's colorLabelEventBlack).
 */
enum class TextColor(val color: Int) {
    BLACK(Color.BLACK),
    RED(0xFFE53935.toInt()),
    BLUE(0xFF1E88E5.toInt()),
    GREEN(0xFF43A047.toInt()),
    ORANGE(0xFFFB8C00.toInt()),
    PURPLE(0xFF8E24AA.toInt()),
}
