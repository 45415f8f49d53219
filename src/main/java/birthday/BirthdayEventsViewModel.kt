package birthday

/** The contact-birthday work's view model: the settings view model, which holds the contacts source, the event repository and the settings store. */
typealias BirthdayEventsViewModel = app.calendar.sync.SettingsViewModel
