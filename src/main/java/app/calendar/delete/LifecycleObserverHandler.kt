package app.calendar.delete

/** DeleteAllDataAction's confirmed delete: DeleteEventAction (kind 3 deletes all events). */
typealias LifecycleObserverHandler = DeleteEventAction
