package widget

/** Hilt entry point of the schedule widget (what Hilt would generate); AppComponent implements it. */
interface WidgetHost
