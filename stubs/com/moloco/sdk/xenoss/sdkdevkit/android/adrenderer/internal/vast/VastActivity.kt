// Stands in for the Moloco VAST activity's show parameters (not served): j the options, h the
// close callback, k the metrics, set before a VAST ad is shown.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

object VastActivity {
    @JvmField var j: Any? = null
    @JvmField var h: (() -> Unit)? = null
    @JvmField var k: Any? = null
}
