package threading

import okhttp3.internal.threadFactory
import java.util.concurrent.ThreadFactory

/**
 * Mode 0 hands creation to OkHttp's threadFactory; any other mode builds a plain thread with the given name and
 * daemon flag.
 */
class NamedThreadFactory(val threadName: String, val mode: Int, val daemon: Boolean) :
    ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        return when (mode) {
            0 -> threadFactory(threadName, daemon).newThread(runnable)
            else -> Thread(runnable, threadName).apply {
                isDaemon = daemon
            }
        }
    }
}
