package sync

import app.calendar.ui.CalendarViewModel

/**
 * Injected into the application (MyCalendarApplication.cloudSyncManager). The month widget takes
 * the calendar view model shared here before building its own; none is shared yet.
 */
class CloudSyncManager {
    val viewModelLazy: Lazy<CalendarViewModel>? = null
}
