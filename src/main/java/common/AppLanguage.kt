package common

/**
 * The app's display languages. index is what KEY_INDEX_LANGUAGE stores, numbered as the code that
 * reads it numbers them: 3 is Japanese (the application flags KEY_IS_JAPAN_USER for it), 4 Korean
 * and 7 Vietnamese (the month rows' lunar calendars), 5 and 6 Chinese (with Korean the languages
 * that put AM/PM before the time; no reader tells which of the two is the simplified one). 1, 2
 * and the numbers past 7 (up to 39) are languages not offered here. script is set where a
 * country alone can't tell.
 */
enum class AppLanguage(val index: Int, val languageCode: String, val countryCode: String, val script: String?) {
    ENGLISH(0, "en", "US", null),
    JAPANESE(3, "ja", "JP", null),
    KOREAN(4, "ko", "KR", null),
    CHINESE_SIMPLIFIED(5, "zh", "CN", "Hans"),
    CHINESE_TRADITIONAL(6, "zh", "TW", "Hant"),
    VIETNAMESE(7, "vi", "VN", null);

    /** The language code, as callers that name it code read it. */
    val code: String get() = languageCode

    /** The language's own name, as the language list shows it before the localized name. */
    val displayName: String
        get() = java.util.Locale(languageCode, countryCode).let { it.getDisplayLanguage(it) }.replaceFirstChar { it.uppercase() }

    /** The localized name's string resource (language_<code>_<country>). */
    val nameRes: Int
        get() = when (this) {
            ENGLISH -> com.fenbevik.minimal.calendar.R.string.language_english
            VIETNAMESE -> com.fenbevik.minimal.calendar.R.string.language_vietnamese
            KOREAN -> com.fenbevik.minimal.calendar.R.string.language_korean
            JAPANESE -> com.fenbevik.minimal.calendar.R.string.language_japanese
            CHINESE_SIMPLIFIED -> com.fenbevik.minimal.calendar.R.string.language_chinese_simplified
            CHINESE_TRADITIONAL -> com.fenbevik.minimal.calendar.R.string.language_chinese_traditional
        }

    companion object {
        val supportedLanguages: List<AppLanguage> = entries

        /** The language stored under this KEY_INDEX_LANGUAGE value; English when unknown. */
        fun fromIndex(index: Int): AppLanguage = entries.firstOrNull { it.index == index } ?: ENGLISH
        fun forId(index: Int): AppLanguage = fromIndex(index)
    }
}
