package widgets

/** Hilt injector marker of a widget class (what Hilt would generate); implemented by the app component. */
interface ScheduleWidgetServiceInjector
