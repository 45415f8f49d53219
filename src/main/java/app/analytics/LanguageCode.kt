package app.analytics

/**
 * The settings, widget and month-row code name the app's display languages LanguageCode; they are
 * the one list common.AppLanguage (index = stored KEY_INDEX_LANGUAGE, code, countryCode).
 */
typealias LanguageCode = common.AppLanguage
