package common

/**
 * Theme index (KEY_INDEX_THEME) to its background colour. Index 0 is the light default and 16 the
 * dark theme that a first start in night mode chooses; unknown indexes fall back to the default.
 */
enum class AppTheme(val index: Int, val backgroundColor: Int) {
    DEFAULT(0, 0xFFFFFFFF.toInt()),
    DARK(16, 0xFF121212.toInt());

    companion object {
        fun fromIndex(index: Int): AppTheme = entries.firstOrNull { it.index == index } ?: DEFAULT
    }
}
