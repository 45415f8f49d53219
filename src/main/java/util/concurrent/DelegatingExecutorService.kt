/*
 * Adapts a plain ExecutorService into a Guava ListeningExecutorService that can also be closed.
 * AbstractExecutorService's submit builds each task through newTaskFor as a ListenableFutureTask
 * and hands it to execute, which lets every submit overload return a ListenableFuture. The
 * constructor fixes a mode. In mode 0 both execution and lifecycle calls go to the delegate. Mode
 * 1, chosen for a ThreadPoolExecutor, forwards only execute, reports never shut down or
 * terminated, and throws UnsupportedOperationException from shutdown, shutdownNow and
 * awaitTermination.
 */
package util.concurrent

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.ListenableFutureTask
import com.google.common.util.concurrent.ListeningExecutorService
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.Future
import java.util.concurrent.RunnableFuture
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * [ExecutorService] that forwards to a backing [ExecutorService].
 *
 * When backed by a [ThreadPoolExecutor], only task execution is forwarded; shutdown and
 * termination calls are unsupported.
 */
open class DelegatingExecutorService : AbstractExecutorService,
    ListeningExecutorService, AutoCloseable {
    /**
     * 0 for a general delegate and 1 for a ThreadPoolExecutor; set once by the constructor and
     * checked by each lifecycle method.
     */
    private val mode: Int
    private val delegate: ExecutorService

    constructor(delegate: ExecutorService) {
        mode = 0
        this.delegate = delegate
    }

    /**
     * Kotlin picks this more specific overload whenever the argument's static type is
     * ThreadPoolExecutor; a pool typed only as ExecutorService lands in mode 0.
     */
    constructor(delegate: ThreadPoolExecutor) {
        mode = 1
        this.delegate = delegate
    }

    @Throws(InterruptedException::class)
    override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean {
        return when (mode) {
            0 -> delegate.awaitTermination(timeout, unit)
            else -> throw UnsupportedOperationException()
        }
    }

    /**
     * A default implementation of an "autoclose" method which waits until the underlying executor
     * service terminates.
     */
    override fun close() {
        // The common ForkJoinPool cannot be shut down, so close leaves it running and returns at
        // once.
        if (delegate === ForkJoinPool.commonPool()) {
            return
        }
        var terminated = this.isTerminated
        if (!terminated) {
            var interrupted = false
            // In mode 1, isTerminated is false and this call throws UnsupportedOperationException,
            // so close completes only in mode 0.
            shutdown()
            // Shut down the ExecutorService, then begin an infinite loop of awaiting forever.
            // If the thread is interrupted while awaiting, note the state but continue.
            while (!terminated) {
                try {
                    terminated = this.awaitTermination(1, TimeUnit.DAYS)
                } catch (e: InterruptedException) {
                    // Only the first interrupt escalates to shutdownNow; later interrupts just
                    // repeat the wait until termination.
                    if (!interrupted) {
                        shutdownNow()
                        interrupted = true
                    }
                }
            }

            if (interrupted) {
                // Restores the interrupt status that the catch swallowed, so callers can still see
                // it.
                Thread.currentThread().interrupt()
            }
        }
    }

    override fun execute(runnable: Runnable) {
        when (mode) {
            0 -> delegate.execute(runnable)
            else -> (delegate).execute(runnable)
        }
    }

    /**
     * Mode 1 always reports false here and in isTerminated, whatever the pool's real state.
     */
    override fun isShutdown(): Boolean {
        return when (mode) {
            0 -> delegate.isShutdown
            else -> false
        }
    }

    override fun isTerminated(): Boolean {
        return when (mode) {
            0 -> delegate.isTerminated
            else -> false
        }
    }

    /**
     * AbstractExecutorService.submit returns whatever newTaskFor builds, so the casts in the
     * submit overloads rely on a ListenableFutureTask being returned here.
     */
    override fun <T> newTaskFor(callable: Callable<T>): RunnableFuture<T> {
        return ListenableFutureTask.create(
            callable
        )
    }

    override fun <T> newTaskFor(runnable: Runnable, value: T): RunnableFuture<T> {
        // Executors.callable turns the runnable into a callable that returns value after running,
        // which yields the same ListenableFutureTask type as the callable overload.
        return ListenableFutureTask.create(Executors.callable(runnable, value))
    }

    override fun shutdown() {
        when (mode) {
            0 -> delegate.shutdown()
            else -> throw UnsupportedOperationException()
        }
    }

    override fun shutdownNow(): MutableList<Runnable> {
        return when (mode) {
            0 -> delegate.shutdownNow()
            else -> throw UnsupportedOperationException()
        }
    }

    fun submit(task: com.google.android.gms.internal.play_billing.a0_2): ListenableFuture<*> {
        return super.submit(task) as ListenableFuture<*>
    }

    override fun submit(runnable: Runnable): ListenableFuture<*> {
        return super.submit(runnable) as ListenableFuture<*>
    }

    override fun <T> submit(runnable: Runnable, value: T): ListenableFuture<T> {
        return super.submit(runnable, value) as ListenableFuture<T>
    }

    override fun <T> submit(task: Callable<T>): ListenableFuture<T> {
        return super.submit(task) as ListenableFuture<T>
    }

    override fun toString(): String {
        return when (mode) {
            // Mode 0 appends the delegate in brackets after the default object text.
            0 -> super.toString() + "[" + delegate + "]"
            else -> super.toString()
        }
    }
}
