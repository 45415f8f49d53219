// Stand-in for the Moloco SDK's error value (R8 name z_2, not served): a message and a code, carried by l0_2.
package com.moloco.sdk.internal

class z_2(@JvmField val a: String, @JvmField val b: Int)
