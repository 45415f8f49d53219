package app.calendar.misc

import kotlinx.coroutines.flow.Flow

public class FlowCollectingLambda(
    private val variant: Int,
    private val flow: Flow<Any?>,
    private val transform: (Any?) -> Unit
) {
    /**
     * Suspends until the flow completes; variant and transform go to the collector.
     */
    suspend fun collect() {
        flow.collect(ColorPickerAdapter(variant, transform))
    }
}
