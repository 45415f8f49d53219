package com.moloco.sdk.internal.ortb.model

// Stands in for Moloco SDK's OpenRTB bid model (R8 name e_2; not served).
// Only the chain AppUtils.isAdFlagTrue reads; a stand-in bid carries no flag.
class e_2 {
    class Flags { fun g(): Boolean? = null }
    class Ext { fun a(): Flags? = null }
    class Body { fun a(): Ext? = null }

    fun i(): Body = Body()
}
