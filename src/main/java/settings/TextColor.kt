package settings

import android.graphics.Color
import com.fenbevik.minimal.calendar.R

/**
 * Colours of event-label text; the ordinal is what KEY_SETTING_TEXT_COLOR stores (0 = black, which
 * AppUtils.getTextColorFromPrefs swaps for the theme's colorLabelEventBlack). The text-size screen
 * lists two colours (its rows 10 and 11).
 */
enum class TextColor(val color: Int, val nameResource: Int) {
    BLACK(Color.BLACK, R.string.text_color_black),
    WHITE(Color.WHITE, R.string.text_color_white),
}
