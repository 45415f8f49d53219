package ui

/** What CalendarFragment still has to open once it can; it starts (and stays) at [None]. */
sealed class PendingNavigation {
    object None : PendingNavigation()
}
