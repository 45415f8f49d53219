// Stand-in for the OLD Compose focus node `b1.g_2` (FocusModifier, R8-renamed), which Compose 1.7.6 no
// longer has. Only the fields the app's focus helpers (app.util.Helpers activeChild / focusedParent)
// read: d = parent, h = focused child, g = focus state (six states, in the old order), f = children,
// n = its layout coordinates (boundsInRoot).
package b1

class g_2 {
    /** The old FocusStateImpl order: Active, ActiveParent, Captured, Deactivated, DeactivatedParent, Inactive. */
    enum class State { ACTIVE, ACTIVE_PARENT, CAPTURED, DEACTIVATED, DEACTIVATED_PARENT, INACTIVE;
        /** isDeactivated. */
        fun a(): Boolean = this == DEACTIVATED || this == DEACTIVATED_PARENT
    }

    @JvmField var d: g_2? = null
    @JvmField var h: g_2? = null
    @JvmField var g: State = State.INACTIVE
    @JvmField var n: androidx.compose.ui.layout.LayoutCoordinates? = null
    @JvmField var f: androidx.compose.runtime.collection.MutableVector<g_2> = androidx.compose.runtime.collection.mutableVectorOf()
}
