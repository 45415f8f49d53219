// Stand-in for the InMobi SDK's native ad class com.inmobi.ads.InMobiNative (not served); holds nothing, no network.
package com.inmobi.ads

class InMobiNative
