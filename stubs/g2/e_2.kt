// Removed Compose ui-text internal (R8 g2.e_2): the older TypefaceDirtyTracker, a font resolve
// result (a) and the value it held when made (b); 1.7.6 has TypefaceDirtyTrackerLinkedList instead.
// Kept only so the merged typeface branches (ResourceHolder, ModifierLambda) compile.
package g2

import androidx.compose.runtime.State

class e_2(@JvmField val a: State<Any?>) {
    @JvmField val b: Any? = a.value
}
