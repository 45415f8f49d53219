// Stand-in for Guava's Futures as R8 renamed it (fi.o0_2) inside an unserved SDK that shades Guava:
// c = getDone (the value of a future that is already done); i = transformAsync, which here runs no
// step and hands the input future back.
package fi

import java.util.concurrent.Future

object o0_2 {
    @JvmStatic
    fun c(future: Future<*>): Any? {
        check(future.isDone) { "Future was expected to be done: $future" }
        return future.get()
    }

    @JvmStatic
    fun i(input: com.google.common.util.concurrent.ListenableFuture<*>, function: Any?, executor: java.util.concurrent.Executor): com.google.common.util.concurrent.ListenableFuture<*> = input
}
