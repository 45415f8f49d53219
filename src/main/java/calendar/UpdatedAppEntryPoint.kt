package calendar

/** Hilt entry point of a receiver (what @EntryPoint on the app component would give); AppComponent implements it. */
interface UpdatedAppEntryPoint
