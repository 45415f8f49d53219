// Stand-ins for the Moloco SDK's R8-renamed ad-button classes (not served), as app.context.Utils.adContent
// reads them: t_2 the ad's view model, s_2 a button state with its kinds o_2, p_2, q_2, r_2 and a() =
// whether it is enabled. No behaviour, no network.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

class t_2

abstract class s_2(private val enabled: Boolean) {
    fun a(): Boolean = enabled
}

class o_2(enabled: Boolean) : s_2(enabled)

class p_2(enabled: Boolean) : s_2(enabled)

class q_2(enabled: Boolean) : s_2(enabled)

class r_2(enabled: Boolean) : s_2(enabled)
