package app.concurrent

import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

// Part of the library code merged into app.util3.SharedUtils (Guava's direct executor and rejection-propagating executor).
enum class SameThreadExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = command.run()
}

/** A future that a rejected task fails. */
interface TaskFuture {
    fun setException(throwable: Throwable): Boolean
}

class RejectionPropagatingExecutor(private val delegate: Executor, private val future: TaskFuture?) : Executor {
    override fun execute(command: Runnable) {
        try {
            delegate.execute(command)
        } catch (e: RejectedExecutionException) {
            future?.setException(e)
        }
    }
}
