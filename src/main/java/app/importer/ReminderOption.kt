package app.importer

/**
 * One reminder choice of an event; [value] is what a backup writes for it.
 */
class ReminderOption(val value: Int)
