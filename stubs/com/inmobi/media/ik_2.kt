// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.ik_2 (not served): its scroll-depth
// callback does nothing, no network.
package com.inmobi.media

import android.os.Bundle

class ik_2 {
    fun onGreatestScrollPercentageIncreased(percentage: Int, extras: Bundle?) {}
}
