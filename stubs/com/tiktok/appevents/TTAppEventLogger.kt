// Stand-in for the TikTok Business SDK's com.tiktok.appevents.TTAppEventLogger (not served), with the R8-renamed static entry its callers use: it does nothing, no network.
package com.tiktok.appevents

class TTAppEventLogger {
    companion object {
        @JvmStatic
        fun g(callback: DeeplinkCallbackWrapper) {}
    }
}
