package app.calendar.misc

import kotlinx.coroutines.flow.Flow

public class FlowCollectingLambda(
    private val variant: Int,
    private val flow: Flow<Any?>,
    private val transform: (Any?) -> Unit
) {
    /**
     * Suspends until the flow completes; each value goes to transform.
     */
    suspend fun collect() {
        flow.collect { transform(it) }
    }
}
