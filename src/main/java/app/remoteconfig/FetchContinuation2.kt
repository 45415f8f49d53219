/*
 * Holds the state of a suspended call to Utils.readConfigConsistently. Its fields keep values
 * across suspension points. On resumption, invokeSuspend records the outcome, flags the label and
 * calls that function again with this object, so it continues from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remoteconfig

import app.context.Utils
import app.data.CacheSource
import com.revenuecat.purchases.common.remoteconfig.e_2
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class FetchContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var remoteConfigManager: e_2? = null
    var cachedValue: Serializable? = null
    var cacheSource: CacheSource? = null
    var valueRef: Ref.ObjectRef<Any?>? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept so readConfigConsistently can read the outcome of the awaited call when it resumes.
        this.result = result
        // The sign bit tells readConfigConsistently that it is being resumed.
        this.label = label or Int.MIN_VALUE
        val readConfigConsistently = Utils.readConfigConsistently(null, null, null, this)
        return readConfigConsistently
    }
}
