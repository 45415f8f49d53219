// Stand-in for work-runtime-ktx's CoroutineWorker before 2.9 (the served 2.10.3 no longer has these
// fields): f its result future (a = the future's value, a StopReason once cancelled), e its job
// (g = cancel). Kept only so the merged cancellation listener (priridor.DispatchRunnable kind 9)
// compiles; nothing creates one.
package futures

abstract class LegacyCoroutineWorker {
    @JvmField
    val f = ResultFuture()

    @JvmField
    val e = WorkerJob()

    class ResultFuture {
        @JvmField
        @Volatile
        var a: Any? = null
    }

    class WorkerJob {
        fun g(cause: Throwable?) {}
    }
}
