// Stand-in for Firebase Crashlytics' CurrentTimeProvider (R8 name; crashlytics is not on the class path).
package d2

interface p_2
