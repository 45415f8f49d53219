package common

object AppConstants {
    /** Countries whose Chinese is written in simplified characters; other zh locales get "TW". */
    val simplifiedChineseCountries = setOf("CN", "SG", "MY")

    /** AppLanguage indexes whose calendars start the week on Sunday (English, Korean, Japanese, Traditional Chinese). */
    val sundayFirstLanguageIndexes = setOf(0, 3, 4, 6)
}
