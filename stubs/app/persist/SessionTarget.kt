// Stand-in for Firebase Crashlytics' user metadata holder (UserMetadata; not served): its store and session id.
package app.persist

class SessionTarget(val store: Any?, val sessionId: Any?)
