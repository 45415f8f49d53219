// Stand-ins for the Moloco SDK's VAST tracking (not served), as i8.g_2 and app.task.DispatchingSuspendLambda
// call it: l1_2 is the tracker (m1_2.a() gives the shared one), w_2.g fires tracking URLs. Ads do no
// network work here, so nothing is sent.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

class l1_2

object m1_2 {
    private val tracker = l1_2()

    @JvmStatic
    fun a(): l1_2 = tracker
}

object w_2 {
    @JvmStatic
    fun g(tracker: l1_2, urls: List<*>, error: Any?, flags: Int) {}
}
