// Unidentified Compose layout internal (R8-merged): the offset a placeable is placed at.
// Kept only so DispatchingCallback's case 5 compiles.
package graphics

import androidx.compose.ui.unit.IntOffset

class PlacementInfo(val position: IntOffset)
