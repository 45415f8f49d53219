// Stand-in for the Moloco SDK's ad overlay renderer (Moloco is not served): draws the overlay
// content it is given over a web view ad. No network.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

interface OverlayRenderer {
    fun Render(content: Any)
}
