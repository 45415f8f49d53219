package imageutil

import androidx.lifecycle.p_2
import app.coroutines.internal.ContinuationImpl
import coroutines.Continuation
import kotlin.jvm.internal.c0_2
import util.DateSelectionUtils

/**
 * Saves the state of a suspended awaitLifecycle call so it can resume at the recorded label.
 */
class LoadContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var owner: p_2? = null
    var ref: c0_2? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the continuation as resumed so the suspend function picks up its saved state.
        this.label = label or Int.MIN_VALUE
        return DateSelectionUtils.awaitLifecycle(null, this)
    }
}
