// Stand-in for Cronet's fallback JavaUrlRequest (R8 name pt.v0_2; Cronet is not served): a its
// callback executor (b(task, name) runs a callback task), p the pending redirect location, d(name,
// task) runs one of the request's own steps. Nothing here does network work.
package pt

interface v0_2 {
    val a: CallbackExecutor
    val p: String?

    fun d(name: String, task: Runnable)

    fun interface CallbackExecutor {
        fun b(task: Runnable, name: String)
    }
}
