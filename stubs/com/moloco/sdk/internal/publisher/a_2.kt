// Stands in for the Moloco SDK's ad show listener (not served), the calls common.AdRenderTask makes:
// h shown (with no error), onAdHidden hidden.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.publisher.MolocoAd

interface a_2 {
    fun h(ad: MolocoAd, error: Any?)

    fun onAdHidden(ad: MolocoAd)
}
