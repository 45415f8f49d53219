// Stand-in for an unserved SDK's lifecycle interface (R8 name w8.f_2) merged into
// app.analytics2.AppUtils: only the members that class overrides.
package w8

interface f_2 {
    fun shutdown()
    fun d(): Boolean
}
