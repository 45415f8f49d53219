// The R8-merged holder's view lookup under the name the freeze dialogs (AbstractEncoder) use:
// androidx.viewbinding ViewBindings.findChildViewById, with the id first (as m0_2.v).
package com.moloco.sdk.internal.publisher

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
