package util

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import common.AppLanguage
import java.util.Locale

/**
 * Reads the theme colour (the ARGB int the theme screen stores) for the system bars, and maps a
 * language index to its Locale.
 */
object ThemeUtils {
    /** Only the black preset is a dark theme. */
    fun isLightTheme(themeColor: Int): Boolean = themeColor != Color.BLACK

    /** A dark toolbar colour needs light status-bar icons. */
    fun isDarkStatusBar(themeColor: Int): Boolean = ColorUtils.calculateLuminance(themeColor) < 0.5

    /** White and black themes have a plain status bar; coloured themes paint it in the toolbar colour. */
    fun hasToolbarStatusBar(themeColor: Int): Boolean = themeColor != Color.WHITE && themeColor != Color.BLACK

    fun getLocale(languageIndex: Int): Locale {
        val language = AppLanguage.fromIndex(languageIndex)
        return Locale(language.languageCode, language.countryCode)
    }
}
