// Stand-in for AppLovin's fullscreen ad activity com.applovin.adview.AppLovinFullscreenActivity (not served), with the R8-renamed static entry its callers use: it does nothing, no network.
package com.applovin.adview

class AppLovinFullscreenActivity {
    companion object {
        @JvmStatic
        fun d(activity: AppLovinFullscreenActivity) {}
    }
}
