// Stands in for a Moloco SDK ad display state (not served): a kind, b its payload, c the state code
// (common.AdRenderTask emits 2 shown and 3 hidden).
package com.moloco.sdk.internal.publisher

class q0_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Int)
