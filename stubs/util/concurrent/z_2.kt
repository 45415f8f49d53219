// Stand-in for Guava's AsyncCallable as R8 renamed it inside the unserved measurement SDK that shades
// Guava (util.concurrent.z_2): the step i8.g_2 returns a future from.
package util.concurrent

import com.google.common.util.concurrent.ListenableFuture

interface z_2 {
    fun call(): ListenableFuture<*>
}
