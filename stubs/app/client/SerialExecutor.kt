package app.client

import java.util.ArrayDeque
import java.util.concurrent.Executor

// Stands in for Cronet's JavaUrlRequest.SerializingExecutor (private to the Cronet fallback, not on
// the class path): the task queue, the running flag, the executor below it and its drain task.
class SerialExecutor(@JvmField val backingExecutor: Executor, @JvmField val drainTask: Runnable) {
    @JvmField
    val queue = ArrayDeque<Runnable>()

    @JvmField
    var isRunning = false
}
