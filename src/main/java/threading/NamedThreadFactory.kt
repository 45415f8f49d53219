package threading

import com.applovin.shadow.okhttp3.internal.Util
import java.util.concurrent.ThreadFactory

/**
 * Mode 0 hands creation to Util.b; any other mode builds a plain thread with the given name and
 * daemon flag.
 */
class NamedThreadFactory(val threadName: String, val mode: Int, val daemon: Boolean) :
    ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        return when (mode) {
            0 -> Util.b(threadName, daemon, runnable)
            else -> Thread(runnable, threadName).apply {
                isDaemon = daemon
            }
        }
    }
}
