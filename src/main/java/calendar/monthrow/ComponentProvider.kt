package calendar.monthrow

/** Entry point of ContentMonthRowView into the app component. */
interface ComponentProvider
