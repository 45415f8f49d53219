// Stands in for the Moloco SDK's rewarded ad (R8 name publisher.g_2; not served): b its ad unit id.
package com.moloco.sdk.internal.publisher

class g_2(@JvmField val b: String)
