// Stands in for the Moloco SDK's result type n0_2 (not served), as common.AdRenderTask and the ad
// loaders use it: m0_2 a success holding a, l0_2 a failure holding the error a.
package com.moloco.sdk.internal

sealed class n0_2

class m0_2(@JvmField val a: Any?) : n0_2()

class l0_2(@JvmField val a: Any?) : n0_2()
