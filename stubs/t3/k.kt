@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
// Stand-in for the block datastore-core 1.1.1's private DataStoreImpl.InitDataStore.doRun runs under
// the coordinator's lock (R8 t3.k; a private lambda): ads.loader.ResourceHolder.startUpdates passes it
// with itself as the init holder (initializer tasks in its field "factory"). Reads the stored data,
// lets each task update it through an InitializerApi, clears the tasks and returns the Data.
package t3

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.InitializerApi
import androidx.datastore.core.InterProcessCoordinator
import app.ui.internal.ComposeNodeCalls
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
class k(private val store: DataStoreImpl<Any?>, private val init: Any, private val completion: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        var current = (suspendCoroutineUninterceptedOrReturn<Any?> {
            ComposeNodeCalls.invoke(store, "readDataOrHandleCorruption", arrayOf(Boolean::class.java, Continuation::class.java), true, it)
        } as Data<Any?>).value
        val api = object : InitializerApi<Any?> {
            override suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any? {
                val next = transform(current)
                if (next != current) {
                    store.writeData(next, false)
                    current = next
                }
                return current
            }
        }
        (ComposeNodeCalls.getField(init, "factory") as List<suspend (InitializerApi<Any?>) -> Unit>?)?.forEach { it(api) }
        ComposeNodeCalls.setField(init, "factory", null)
        val coordinator = ComposeNodeCalls.invoke(store, "getCoordinator", arrayOf()) as InterProcessCoordinator
        return Data(current, current.hashCode(), coordinator.getVersion())
    }
}
