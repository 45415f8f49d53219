// Unidentified Compose layout internal (R8-merged): the offset a layer's placeable is placed at.
// Kept only so DispatchingCallback's case 6 compiles.
package graphics

import androidx.compose.ui.unit.IntOffset

class LayerPlacement(val position: IntOffset)
