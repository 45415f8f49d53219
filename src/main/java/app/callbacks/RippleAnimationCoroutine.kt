/*
 * Handles one tap: it launches a DelayedPressCoroutine and reads released from pressScope.b(). If
 * that job has already finished, the press it stored is ended with a release or a cancel
 * interaction. Otherwise the job is cancelled and joined, and if released, a new press at time and
 * its release are sent in that order. pressState is cleared on every path.
 */
package app.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RippleAnimationCoroutine(
    private val pressScope: b0.e_2,
    private val time: Long,
    private val interactionSource: c0.g_2,
    private val pressState: m0.t0_2,
    private val delayState: m0.t0_2,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val job: Job = scope.launch(
            block = DelayedPressCoroutine(delayState, time, interactionSource, pressState, null)
        )
        val released: Boolean = pressScope.b()
        if (!job.isActive) {
            // The delayed press already ran: finish it as a release or a cancel.
            val press = pressState.value as c0.i_2?
            if (press != null) {
                val interaction: c0.f_2 = if (released) c0.j_2(press) else c0.h_2(press)
                interactionSource.a(interaction)
            }
            pressState.value = null
            return Unit
        }
        job.cancel(null)
        // Joining waits until the cancelled job has stopped before pressState is touched.
        job.join()
        if (!released) {
            pressState.value = null
            return Unit
        }
        val press = c0.i_2(time)
        val release = c0.j_2(press)
        interactionSource.a(press)
        interactionSource.a(release)
        pressState.value = null
        return Unit
    }
}
