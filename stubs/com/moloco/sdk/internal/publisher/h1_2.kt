// Stands in for a Moloco SDK ad's identity (not served): d its placement (ad unit) id.
package com.moloco.sdk.internal.publisher

class h1_2(@JvmField val d: String)
