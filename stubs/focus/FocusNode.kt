// Stand-in for an old Compose focus node (Compose 1.1's ModifiedFocusNode with its six-state
// FocusStateImpl; Compose 1.7.6 no longer has them), kept only so the merged focus helpers in
// app.context.Utils compile: focusState (its ordinal picks the branch), focusedChild, children.
package focus

import androidx.compose.runtime.collection.mutableVectorOf

class FocusNode {
    @JvmField
    var focusState = FocusState.Inactive

    @JvmField
    var focusedChild: FocusNode? = null

    @JvmField
    val children = mutableVectorOf<FocusNode>()

    enum class FocusState { Active, ActiveParent, Captured, Deactivated, DeactivatedParent, Inactive }
}
