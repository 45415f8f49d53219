// Maps R8 names to the served library calls: m0_2.v(id, root) is androidx.viewbinding's
// ViewBindings.findChildViewById(root, id), which R8 merged into this Moloco class.
package com.moloco.sdk.internal.publisher

import android.view.View
import androidx.viewbinding.ViewBindings

object m0_2 {
    @JvmStatic
    fun v(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
