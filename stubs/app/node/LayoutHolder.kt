// Removed SDK internal: an older Compose LayoutNode's child-placement state (place orders, usage
// state, measure result, alignment lines), which Compose 1.7.6 no longer has; kept only so the
// merged branch in app.dispatch3.DispatchLambda compiles.
package app.node

import androidx.compose.runtime.collection.mutableVectorOf

class LayoutHolder(@JvmField val measureSource: MeasureSource) {
    @JvmField var nextChildPlaceOrder = 0
    @JvmField var previousPlaceOrder = 0
    @JvmField var placeOrder = 0
    @JvmField var usageState = 0
    @JvmField val _children = mutableVectorOf<LayoutHolder>()
    @JvmField val alignmentLines = AlignmentLines()

    fun onChildOrderChanged() {}
    fun invalidateLayer() {}
    fun markAsNotPlaced() {}

    class AlignmentLines { @JvmField var requested = false }
    class MeasureResult(@JvmField val width: Int, @JvmField val owner: Any?, @JvmField val placementBlock: Any?)
    fun interface MeasureSource { fun measureResult(): MeasureResult }
}
