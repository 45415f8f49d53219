// Stand-in for the Moloco SDK's service locator (Moloco is not served), for the member that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 calls: b() gives the event-URL
// tracker, whose a(url) fires a tracking URL once. Ads stand-ins do no network work: it drops it.
package com.moloco.sdk.service_locator

object j_2 {
    @JvmStatic
    fun b(): UrlTracker = UrlTracker

    object UrlTracker {
        fun a(url: String) {}
    }
}
