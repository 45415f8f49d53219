// Stand-in for the Moloco SDK's URL opener (not served): a(url) opens a store or web link. The
// stand-in opens nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class y0_2 {
    fun a(url: String) {}
}
