// Stand-in for Firebase Crashlytics' StackTraceTrimmingStrategy (R8 name; crashlytics is not on the class path).
package tj

interface a_2 {
    fun e(elements: Array<StackTraceElement?>): Array<StackTraceElement?>
}
