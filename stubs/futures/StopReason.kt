// Stand-in for futures.StopReason: the cancelled marker AbstractFuture keeps as its value (work's
// AbstractFuture.Cancellation, package-private in the served work-runtime), kept only so the merged
// runnable branch (priridor.DispatchRunnable kind 9) compiles.
package futures

class StopReason(@JvmField val wasInterrupted: Boolean, @JvmField val cause: Throwable?)
