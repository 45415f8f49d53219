// Stand-in for Firebase Crashlytics' CurrentTimeProvider (firebase-crashlytics is not on the class
// path); the settings code that takes one never calls it.
package app.font

interface Companion
