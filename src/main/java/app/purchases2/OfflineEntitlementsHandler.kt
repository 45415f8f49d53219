/*
 * Settles every callback queued under one key once an offline result arrives. State 0 treats the
 * argument as the computed result. It logs a warning, notifies an optional listener, stores the
 * result in f, and hands any value read from c back to c. It then passes the result to each queued
 * success callback. Any other state treats the argument as an error and passes it to each queued
 * failure callback. Both paths work under the viewModel's monitor.
 */
package app.purchases2

import android.util.Log
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.c_2
import kotlin.jvm.internal.Lambda

class OfflineEntitlementsHandler(
    private val viewModel: qj.d_2,
    private val extra: String,
    private val state: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    // Pending callbacks run while the manager's lock is held.
    override operator fun invoke(entitlements: Any?) {
        when (state) {
            0 -> {
                val computed = entitlements as zm.o_2

                synchronized(viewModel) {
                    val message =
                        "Using offline computed customer info. In this state EntitlementInfo's isSandbox will always be false. Additionally, the expiration date may be inaccurate. Once the transactions are synced with our backend, these values will be automatically corrected."

                    val level = zm.k0.WARN
                    // The warning is logged only when the level in jn.m_2.a orders at or below
                    // WARN, so a stricter configured level suppresses it.
                    if (jn.m_2.a.compareTo(level) <= 0) {
                        Log.w("[Purchases] - " + level.name, message)
                    }

                    // When e is null, the mode-entry event is simply not sent.
                    val eventListener = viewModel.e as c_2?

                    eventListener?.k(
                        nn.b_2.ENTERED_OFFLINE_ENTITLEMENTS_MODE,
                        zq.u_2.a
                    )

                    viewModel.f = computed

                    val savedInfo = (viewModel.c as ln.f_2).i()

                    savedInfo?.let {
                        (viewModel.c as ln.f_2).c(it)
                    }

                    // remove both fetches and clears the queue, so a repeat call with the same key
                    // finds null and runs nothing.
                    val queue = viewModel.g.remove(extra)
                    if (queue != null) {
                        for (it in queue) {
                            // first is the success side of each pair and receives the computed
                            // result.
                            it.first.invoke(computed)
                        }
                    }
                }

            }
            else -> {
                val err = entitlements as zm.q1_2

                synchronized(viewModel) {
                    val queue = viewModel.g.remove(extra)
                    if (queue != null) {
                        for (it in queue) {
                            // second is the failure side of each pair and receives the error.
                            it.second.invoke(err)
                        }
                    }
                }
            }
        }
    }

}
