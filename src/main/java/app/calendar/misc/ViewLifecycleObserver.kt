package app.calendar.misc

/** What FragmentLifecycleObserver attaches to each view lifecycle: a lifecycle observer. */
typealias ViewLifecycleObserver = androidx.lifecycle.DefaultLifecycleObserver
