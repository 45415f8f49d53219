package calendar.monthrow

/** Entry point of BackgroundMonthRowView into the app component. */
interface AppScopeHolder
