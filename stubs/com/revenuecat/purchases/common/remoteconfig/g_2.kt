// Stand-in for a newer RevenueCat's remote-config items serializer (R8 name g_2, not served in 9.19).
package com.revenuecat.purchases.common.remoteconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

object g_2 {
    @JvmField val a: KSerializer<JsonElement> = JsonElement.serializer()
}
