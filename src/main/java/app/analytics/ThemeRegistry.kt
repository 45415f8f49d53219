package app.analytics

import android.graphics.Color
import com.fenbevik.minimal.calendar.R

/**
 * The colour themes, one entry per id stored under KEY_INDEX_THEME (read as themeIndex, themeValue,
 * themeId: the same number). 0 is the default light theme and 16 the dark one that a first start in
 * night mode chooses; premium themes are locked for non-payers. `common.AppTheme`, `model.AppTheme`
 * and `app.analytics.AppTheme` name this same list.
 */
enum class ThemeRegistry(
    val id: Int,
    val color: Int,
    val styleRes: Int,
    val labelRes: Int,
    val premium: Boolean,
    /** The theme list's swatch: a plain square in the theme's colour. */
    val iconRes: Int,
) {
    DEFAULT(0, Color.WHITE, R.style.ThemeDefault, R.string.theme_name_0, false, R.drawable.ic_theme_preview_0),
    BLUE(1, 0xFF2196F3.toInt(), R.style.Theme_Calendar_1, R.string.theme_name_1, false, R.drawable.ic_theme_preview_1),
    GREEN(2, 0xFF4CAF50.toInt(), R.style.Theme_Calendar_2, R.string.theme_name_2, false, R.drawable.ic_theme_preview_2),
    PINK(3, 0xFFE91E63.toInt(), R.style.Theme_Calendar_3, R.string.theme_name_3, false, R.drawable.ic_theme_preview_3),
    ORANGE(4, 0xFFFF9800.toInt(), R.style.Theme_Calendar_4, R.string.theme_name_4, false, R.drawable.ic_theme_preview_4),
    PURPLE(5, 0xFF9C27B0.toInt(), R.style.Theme_Calendar_5, R.string.theme_name_5, true, R.drawable.ic_theme_preview_5),
    TEAL(6, 0xFF009688.toInt(), R.style.Theme_Calendar_6, R.string.theme_name_6, true, R.drawable.ic_theme_preview_6),
    RED(7, 0xFFF44336.toInt(), R.style.Theme_Calendar_7, R.string.theme_name_7, true, R.drawable.ic_theme_preview_7),
    INDIGO(8, 0xFF3F51B5.toInt(), R.style.Theme_Calendar_8, R.string.theme_name_8, true, R.drawable.ic_theme_preview_8),
    BROWN(9, 0xFF795548.toInt(), R.style.Theme_Calendar_9, R.string.theme_name_9, true, R.drawable.ic_theme_preview_9),
    CYAN(10, 0xFF00BCD4.toInt(), R.style.Theme_Calendar_10, R.string.theme_name_10, true, R.drawable.ic_theme_preview_10),
    LIME(11, 0xFFCDDC39.toInt(), R.style.Theme_Calendar_11, R.string.theme_name_11, true, R.drawable.ic_theme_preview_11),
    AMBER(12, 0xFFFFC107.toInt(), R.style.Theme_Calendar_12, R.string.theme_name_12, true, R.drawable.ic_theme_preview_12),
    DEEP_ORANGE(13, 0xFFFF5722.toInt(), R.style.Theme_Calendar_13, R.string.theme_name_13, true, R.drawable.ic_theme_preview_13),
    BLUE_GREY(14, 0xFF607D8B.toInt(), R.style.Theme_Calendar_14, R.string.theme_name_14, true, R.drawable.ic_theme_preview_14),
    LIGHT_GREEN(15, 0xFF8BC34A.toInt(), R.style.Theme_Calendar_15, R.string.theme_name_15, true, R.drawable.ic_theme_preview_15),
    DARK(16, Color.BLACK, R.style.Theme_Calendar_16, R.string.theme_name_16, false, R.drawable.ic_theme_preview_16),
    NAVY(17, 0xFF1A237E.toInt(), R.style.Theme_Calendar_17, R.string.theme_name_17, true, R.drawable.ic_theme_preview_17),
    MINT(18, 0xFFB2DFDB.toInt(), R.style.Theme_Calendar_18, R.string.theme_name_18, true, R.drawable.ic_theme_preview_18);

    val index: Int get() = id
    val themeRes: Int get() = styleRes
    val isPurchasable: Boolean get() = premium
    /** The status bar takes the theme colour (ThemeUtils reads it as ARGB). */
    val statusBarColor: Int get() = color
    /** Window background: only the dark theme is dark. */
    val backgroundColor: Int get() = if (this == DARK) 0xFF121212.toInt() else Color.WHITE
    val themePreviewImg: Int get() = iconRes

    companion object {
        /** Unknown ids fall back to the default theme. */
        fun fromIndex(index: Int): ThemeRegistry = entries.firstOrNull { it.id == index } ?: DEFAULT
        fun fromValue(value: Int): ThemeRegistry = fromIndex(value)
        fun findByValue(value: Int): ThemeRegistry = fromIndex(value)
        fun getThemeInstance(id: Int): ThemeRegistry = fromIndex(id)
    }
}
