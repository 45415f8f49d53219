// Removed SDK internal: an older Compose measure scope that names its layout node; kept only so
// the merged branch in app.dispatch3.DispatchLambda compiles.
package app.dispatch3

import androidx.compose.ui.unit.LayoutDirection

class LayoutNodeScope(@JvmField val node: Node) {
    interface Node { val layoutDirection: LayoutDirection }
}
