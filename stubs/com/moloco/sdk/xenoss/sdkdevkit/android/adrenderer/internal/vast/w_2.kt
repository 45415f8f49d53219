// Stands in for the Moloco SDK's (not served) VAST tracking helpers, R8 name vast.w_2, as
// app.util2.ResourceHolder (kind 7's click tracking) calls them: h(sender, click URLs, click
// position, event reporter, last click position) fires the click trackers; g(sender, URLs, error,
// default-argument mask) fires other tracking URLs (the R8-merged DispatchingSuspendLambda and
// i8.g_2 call it). No network work here.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

object w_2 {
    @JvmStatic
    fun g(sender: l1_2, urls: List<*>, error: Any?, mask: Int) {}

    @JvmStatic
    fun h(sender: l1_2, urls: List<*>, clickPosition: Any?, reporter: Any?, lastClickPosition: Any?) {}
}
