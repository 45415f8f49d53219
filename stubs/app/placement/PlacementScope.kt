// Removed SDK internal: an older Compose Placeable.PlacementScope companion (the parent width and
// layout direction set while children are placed), which Compose 1.7.6 no longer has; kept only so
// the merged branch in app.dispatch3.DispatchLambda compiles.
package app.placement

import androidx.compose.ui.unit.LayoutDirection

open class PlacementScope {
    companion object {
        @JvmField val instance = PlacementScope()
        @JvmStatic var parentWidth = 0
        @JvmStatic var parentLayoutDirection = LayoutDirection.Ltr
    }
}
