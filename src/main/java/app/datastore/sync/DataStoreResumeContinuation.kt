/*
 * Resume frame for a suspended DataStoreSync.writeData call. invokeSuspend stores the result, sets
 * the sign bit of label, and calls writeData(null, false, this) again, passing itself back as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.datastore.sync

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class DataStoreResumeContinuation(storeSync: DataStoreSync, completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var versionRef: Ref.IntRef? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    val storeSync: DataStoreSync = storeSync

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return storeSync.writeData(null, false, this)
    }
}
