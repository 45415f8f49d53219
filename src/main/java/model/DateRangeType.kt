package model

/** The schedule widget's name for the screen list of the main sheet. */
typealias DateRangeType = app.analytics.DayColorType
