// Stands in for Moloco SDK's ILRD (impression-level revenue) reporter (R8 name f_2; not served):
// p guards the report, c(reporter) sends it; the stand-in sends nothing (common.AdRenderTask kind 15).
package com.moloco.sdk.internal.ilrd

import kotlinx.coroutines.sync.Mutex

class f_2 {
    @JvmField val p = Mutex()

    companion object {
        @JvmStatic
        suspend fun c(reporter: f_2) {}
    }
}
