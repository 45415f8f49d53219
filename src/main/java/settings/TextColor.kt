package settings

import android.graphics.Color
import com.fenbevik.minimal.calendar.R

/**
 * Colours of event-label text; the ordinal is what KEY_SETTING_TEXT_COLOR stores (0 = black, which
 * AppUtils.getTextColorFromPrefs swaps for the theme's colorLabelEventBlack).
 */
enum class TextColor(val color: Int, val nameResource: Int) {
    BLACK(Color.BLACK, R.string.text_color_black),
    RED(0xFFE53935.toInt(), R.string.text_color_red),
    BLUE(0xFF1E88E5.toInt(), R.string.text_color_blue),
    GREEN(0xFF43A047.toInt(), R.string.text_color_green),
    ORANGE(0xFFFB8C00.toInt(), R.string.text_color_orange),
    PURPLE(0xFF8E24AA.toInt(), R.string.text_color_purple),
}
