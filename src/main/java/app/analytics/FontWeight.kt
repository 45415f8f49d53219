package app.analytics

import android.graphics.Typeface
import com.fenbevik.minimal.calendar.R

/** Event-label font styles; the ordinal is what KEY_SETTING_FONT_STYLE stores, style the Typeface style. */
enum class FontWeight(val style: Int, val nameResource: Int) {
    Normal(Typeface.NORMAL, R.string.font_style_normal),
    Bold(Typeface.BOLD, R.string.font_style_bold);
}
