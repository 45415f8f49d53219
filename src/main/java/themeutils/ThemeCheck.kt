package themeutils

import android.graphics.Color
import app.analytics.ThemeRegistry
import util.ThemeUtils

/** Whether the theme style [themeRes] (a ThemeRegistry style) is the dark one, as util.ThemeUtils decides. */
fun isDarkTheme(themeRes: Int): Boolean =
    !ThemeUtils.isLightTheme(ThemeRegistry.entries.firstOrNull { it.styleRes == themeRes }?.color ?: Color.WHITE)
