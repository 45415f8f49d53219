// Stands in for Moloco SDK's rendered ad button (R8 name core.services.d_2; not served): a its kind,
// b its position, c its size.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class d_2(@JvmField val a: c_2, @JvmField val b: g_2, @JvmField val c: h_2)
