package app.analytics

/** The text-size screen's name for the event-label text colours (KEY_SETTING_TEXT_COLOR). */
typealias EventColor = settings.TextColor
