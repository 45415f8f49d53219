// Stand-in for Guava's AggregateFuture as R8 renamed it (fi.v_2) inside an unserved SDK that shades Guava:
// the members the per-input completion callback calls (l = the input futures, r = collect one value,
// u = handle a failure, s = count down and maybe complete). It aggregates nothing.
package fi

abstract class v_2<V> {
    @JvmField
    var l: Any? = null

    open fun cancel(mayInterruptIfRunning: Boolean): Boolean = false

    open fun r(index: Int, value: Any?) {}

    open fun u(throwable: Throwable?) {}

    open fun s(futures: Any?) {}
}
