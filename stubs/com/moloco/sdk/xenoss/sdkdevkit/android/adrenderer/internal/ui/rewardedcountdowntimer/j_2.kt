@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stands in for the R8-merged disposal class j_2 (Compose DisposableEffectResult bodies merged into the
// unserved Moloco SDK's package); kind selects the body. Kind 2: WindowInsetsHolder's onDispose
// (decrementAccessors of the view that incremented them). Kind 3: a ListenerEntry's listener leaves its registry.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer

import android.view.View
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.DisposableEffectResult

class j_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 2) (a as WindowInsetsHolder).decrementAccessors(b as View)
        if (kind == 3) (a as registration.ListenerEntry).registry.remove(b)
    }
}
