// Stand-in for a newer RevenueCat's remote-config JSON step (R8 name b_2, not served in 9.19): a(element)
// gives the element to hash; this stand-in passes it through unchanged.
package com.revenuecat.purchases.common.remoteconfig

import kotlinx.serialization.json.JsonElement

object b_2 {
    fun a(element: JsonElement): JsonElement = element
}
