// Maps the R8 name gs.d_2 of kotlinx.coroutines' Dispatchers (served):
//   c  Dispatchers.IO
package gs

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object d_2 {
    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
