// Stands in for Moloco SDK's button size in dp (R8 name core.services.h_2; not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class h_2(@JvmField val a: Float, @JvmField val b: Float)
