package selection

object DateSelectionUtils {
    /** KEY_INDEX_LANGUAGE value of Japanese. */
    private const val LANGUAGE_JAPANESE = 3

    /** Public holidays are coloured as days off only for the Japanese language. */
    fun showsHolidays(languageIndex: Int): Boolean = languageIndex == LANGUAGE_JAPANESE
}
