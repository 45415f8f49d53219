// Stands in for the Moloco SDK's (not served) factory of its VAST tracking-event sender, R8 name
// vast.m1_2: a() gives a sender (vast.l1_2) that sends nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

object m1_2 {
    @JvmStatic
    fun a(): l1_2 = object : l1_2 {}
}
