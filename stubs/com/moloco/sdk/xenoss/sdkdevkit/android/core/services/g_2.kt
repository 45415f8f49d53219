// Stands in for Moloco SDK's ad size (R8 name core.services.g_2; not served): a = width, b = height.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class g_2(@JvmField val a: Float, @JvmField val b: Float)
