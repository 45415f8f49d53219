package dialogs

/** The dialogs' close-only button action (kind 12): app.calendar.dispatch.MultiActionSupplier. */
typealias DialogCallback = app.calendar.dispatch.MultiActionSupplier
