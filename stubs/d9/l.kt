// Stand-in for Firebase Crashlytics' Settings.SessionData (R8 name; crashlytics is not on the class path).
package d9

class l(@JvmField val maxCustomExceptionEvents: Int)
