// Stands in for the Moloco ad renderer's loaded VAST ad (not served): a its media, b the media file,
// d the key its download is tracked under; a joins the secondary (companion) load's result to the ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import java.io.File

class a_2(@JvmField val a: Media) {
    class Media(@JvmField val b: File, @JvmField val d: Any?)

    companion object {
        @JvmStatic
        fun a(ad: a_2, secondary: Any?): a_2 = ad
    }
}
