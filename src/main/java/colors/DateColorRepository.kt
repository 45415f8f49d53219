package colors

/** The month widget's name for the day-colour repository. */
typealias DateColorRepository = app.calendar.color.DayColorRepository
