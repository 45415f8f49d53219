// Stand-in for Firebase Crashlytics' settings SessionData (firebase-crashlytics is not on the class
// path): the per-session limit of custom exception events, as ServiceDispatcher builds it.
package backoff

class BackoffStrategy(@JvmField val maxCustomExceptionEvents: Int)
