package theme

import dates.DateSelectionUtils

/** Light or dark for a theme index (the bottom sheet picks its dialog style by it). */
object ThemeChecker {
    fun isLight(themeIndex: Int): Boolean = DateSelectionUtils.isLightMode(themeIndex)
}
