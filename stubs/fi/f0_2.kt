// Stand-in for Guava's DirectExecutor as R8 renamed it (fi.f0_2) inside an unserved SDK that shades
// Guava: runs each task at once on the calling thread.
package fi

import java.util.concurrent.Executor

enum class f0_2 : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = command.run()
}
