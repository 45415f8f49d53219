// Stand-in for an unserved SDK's merged task (Google Analytics measurement, kind 20 the upload status
// row update of app.util4.MultiHolder; not served): the measurement stand-ins keep no database, so
// it does nothing.
package tasks

class TaskRunnable(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any? = null) : Runnable {
    override fun run() {}
}
