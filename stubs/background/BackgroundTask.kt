// Stand-in for an unidentified SDK internal that R8 merged into app.analytics2.ServiceDispatcher (a
// task with a finish() hook); kept only so the merged class compiles.
package background

interface BackgroundTask {
    fun finish()
}
