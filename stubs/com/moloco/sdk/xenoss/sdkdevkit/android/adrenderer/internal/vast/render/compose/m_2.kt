// Stand-ins for Moloco SDK compose holders (not served): m_2 holds a companion renderer, i0_2 a linear ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

class m_2(@JvmField val a: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2)

class i0_2(@JvmField val a: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e_2)
