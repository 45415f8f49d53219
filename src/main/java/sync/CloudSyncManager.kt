package sync

/**
 * Injected into the application (MyCalendarApplication.cloudSyncManager). No compiled caller uses
 * a member yet.
 */
class CloudSyncManager
