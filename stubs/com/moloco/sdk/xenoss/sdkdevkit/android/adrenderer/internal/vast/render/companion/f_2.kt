// Stand-in for the Moloco SDK's companion dispose effect (R8 name f_2, not served), kept only so the
// merged companion UI in app.context.Utils compiles (kind 1: the effect DisposableEffect runs for a
// companion renderer g_2). Its disposal does nothing here.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class f_2(@JvmField val a: g_2, @JvmField val kind: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {}
}
